/*
 * Each subclass supplies a layout id and three init hooks. onCreateView inflates that layout,
 * binds fields with ButterKnife and calls initView, initData and initListener, and onDestroyView
 * releases the binding. The gotoActivity overloads start another activity with optional extras,
 * optionally for a result, and can finish the host activity afterwards.
 */
package com.prireto.fc.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base for every tab/page: inflates getLayoutId, binds views, then runs the init hooks in the same
 * order as BaseActivity.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * It is set in onCreateView and cleared in onDestroyView, so it is non-null only while the
     * fragment has a view.
     */
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment manager adds the
        // returned view to the container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding runs before the hooks, so fields bound by ButterKnife are ready when initView
        // reads them.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        initListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep a second onDestroyView from unbinding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected void gotoActivity(Class<?> toActivity) {
        gotoActivity(toActivity, false, null);
    }

    /**
     * When bundle is null, the Intent is started without extras.
     */
    public void gotoActivity(Class<?> toActivity, boolean finish, Bundle bundle) {
        Intent intent = new Intent(getActivity(), toActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (finish) {
            // This runs after startActivity, so the new screen is already requested when the host
            // closes.
            getActivity().finish();
        }
    }

    /**
     * Started from the fragment, so the result comes back to this fragment's onActivityResult.
     */
    public void gotoActivity(Class<?> toActivity, boolean finish, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), toActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // With finish true, the host activity closes right after the request, so it is gone by the
        // time the result comes back.
        startActivityForResult(intent, requestCode);
        if (finish) {
            getActivity().finish();
        }
    }
}
