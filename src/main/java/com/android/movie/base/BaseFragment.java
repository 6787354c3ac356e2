/*
 * base fragment that inflates the layout from getLayoutId, runs initView then initData once the
 * view is created, and calls onVisible when the page is both resumed and marked visible to the
 * user. The check runs from both sides, so onVisible fires on whichever of resume or the visible
 * hint comes last
 */
package com.android.movie.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    // called when the page is resumed and shown to the user
    public void onVisible() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // subclasses that build their view in code override this, and then the layout id is never
        // used
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    public View findView(int id) {
        View root = getView();
        // null before the view is created or after it is destroyed
        return root == null ? null : root.findViewById(id);
    }

    @Override
    public void onResume() {
        super.onResume();
        // covers a page that was marked visible before it resumed
        if (getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // covers a page already resumed that then becomes the visible one; a hint set before
        // resume is left to onResume
        if (isVisibleToUser && isResumed()) {
            onVisible();
        }
    }
}
