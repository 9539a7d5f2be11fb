// Replaces the common library com.hfd.common, which can't be had here.
package com.hfd.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base tab: inflates {@link #setLayout()}, then runs initView, initClick and initData in that
 * order once the view exists.
 */
public abstract class BaseFragment extends Fragment {
    /** The host Activity. */
    protected Context mContext;
    private View mRootView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Activity activity = getActivity();
        mContext = activity != null ? activity : context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayout(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initClick();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRootView = null;
    }

    protected abstract int setLayout();

    protected abstract void initView();

    protected abstract void initClick();

    protected abstract void initData();

    public <T extends View> T fvbi(int id) {
        if (mRootView == null) {
            throw new IllegalStateException("fvbi called while the fragment has no view");
        }
        return mRootView.findViewById(id);
    }

    public void toClass(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }
}
