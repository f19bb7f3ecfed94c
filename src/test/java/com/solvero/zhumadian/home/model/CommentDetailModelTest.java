/*
 * Sends CommentDetailModel requests through a minimal MVPFragment and records every answer. The
 * test publishes a reply with request 115, finds it in the list from request 113, and gets code
 * 200 from requests 102 and 114. After request 114 the reply is no longer listed, and request 103
 * then gives 404. Request 1 is never answered.
 */
package com.solvero.zhumadian.home.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvero.zhumadian.AppTestBase;
import com.solvero.zhumadian.R;
import com.solvero.zhumadian.base.MVPFragment;
import com.solvero.zhumadian.base.NetPresenter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommentDetailModelTest extends AppTestBase {

    /** A screen of comment replies, as one would join the model. */
    public static class RepliesFragment extends MVPFragment<NetPresenter, CommentDetailModel> {
        /**
         * Each entry holds either the flag and the first item of the answer's data, or -1 and the
         * error message.
         */
        final List<Object[]> answers = new ArrayList<>();

        @Override
        protected int getLayoutId() {
            return R.layout.fragment_tourism_f_x_tab;
        }

        @Override
        protected NetPresenter initPresenter() {
            return new NetPresenter();
        }

        @Override
        protected CommentDetailModel initModel() {
            return new CommentDetailModel();
        }

        @Override
        public void onResponse(int flag, Object[] data) {
            answers.add(new Object[]{flag, data[0]});
        }

        @Override
        public void onError(String error) {
            answers.add(new Object[]{-1, error});
        }
    }

    /**
     * Waits for the entry that comes after the ones already recorded and checks that it carries
     * the flag just sent, so an error (flag -1) fails the test. Codes in the returned map are
     * compared as doubles, such as 200.0.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> ask(RepliesFragment screen, int flag, Object... data) throws Exception {
        int before = screen.answers.size();
        presenter(screen).getData(flag, data);
        waitFor(() -> screen.answers.size() > before);
        Object[] answer = screen.answers.get(before);
        assertEquals(flag, answer[0]);
        return (Map<String, Object>) answer[1];
    }

    private static String replies(RepliesFragment screen) throws Exception {
        return String.valueOf(ask(screen, 113, "A7", "C7", 4L, 1).get("data"));
    }

    @Test
    public void publishedReplyIsListedUntilDeleted() throws Exception {
        signIn(4, "13800000004");
        RepliesFragment screen = host(new RepliesFragment());
        Map<String, Object> published = ask(screen, 115, "A7", "C7", 4L, "写得真好", "1001", "C7");
        // The id of the new reply, read from data.F_Id, is passed to each later request.
        String id = (String) ((Map<String, Object>) published.get("data")).get("F_Id");
        assertTrue(replies(screen).contains("写得真好"));
        assertEquals(200.0, ask(screen, 102, id, "C7", 4L).get("code"));
        assertEquals(200.0, ask(screen, 114, id, "C7", 4L).get("code"));
        assertFalse(replies(screen).contains("写得真好"));
        assertEquals(404.0, ask(screen, 103, id, "C7", 4L).get("code"));
        // Six answers were recorded before this: 115, 113, 102, 114, 113 and 103. Request 1 must
        // add none, so the count stays at 6 after the wait.
        presenter(screen).getData(1, "A7");
        Thread.sleep(300);
        idle();
        assertEquals(6, screen.answers.size());
    }
}
