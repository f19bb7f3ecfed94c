/*
 * Base fragment for screens that load data through a NetPresenter. It inflates and binds the
 * layout, asks the subclass for a presenter and a model, and attaches them. It then calls the init
 * hooks. Answers come back through onResponse and onError, which the presenter calls on the main
 * thread.
 */
package com.solvero.zhumadian.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solvero.zhumadian.local_utils.CheckPermissionsUtils;

import butterknife.ButterKnife;

/**
 * Inflates the layout, binds it, joins the presenter to this view and its model, then runs
 * initView, initData and initListener in that order.
 */
public abstract class MVPFragment<P extends NetPresenter, M extends BaseMVPModel> extends Fragment {
    protected P mPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Views are bound before onViewCreated, so initView can already use the bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is made each time the view is created, and it is null before this point,
        // so earlier callbacks must not touch mPresenter.
        mPresenter = initPresenter();
        mPresenter.attach(this, initModel());
        // The hooks run after attach because a getData call made from initData needs the model
        // that attach sets.
        initView();
        initData();
        initListener();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results are handed to the shared CheckPermissionsUtils rather than handled by
        // each fragment.
        CheckPermissionsUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected abstract int getLayoutId();

    protected abstract P initPresenter();

    protected abstract M initModel();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    /**
     * flag is the value given to getData. data holds the parsed bean at index 0 and the type at
     * index 1.
     */
    public abstract void onResponse(int flag, Object[] data);

    public abstract void onError(String error);

    public void showShortToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
