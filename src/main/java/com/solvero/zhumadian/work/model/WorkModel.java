package com.solvero.zhumadian.work.model;

import com.solvero.zhumadian.home.model.CCHomeModel;

/**
 * The work screen sends the home requests (1552).
 */
public class WorkModel extends CCHomeModel {
}
