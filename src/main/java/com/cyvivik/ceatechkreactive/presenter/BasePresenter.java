package com.cyvivik.ceatechkreactive.presenter;

import com.cyvivik.ceatechkreactive.view.BaseView;

/**
 * Base of the presenters: holds the view that a presenter was initialized with.
 *
 * @param <T> the content that showInView takes
 */
public abstract class BasePresenter<T> {

    private BaseView view;

    public BaseView getView() {
        return view;
    }

    public void setView(BaseView view) {
        this.view = view;
    }

    public abstract void showInView(T content);
}
