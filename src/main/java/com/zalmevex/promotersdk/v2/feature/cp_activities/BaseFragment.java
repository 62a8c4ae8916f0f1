/*
 * Base for promoter fragments that inflate their views through a view binding and navigate by
 * asking the host activity to swap fragments. onCreateView asks the subclass for its binding and
 * returns its root, then onViewCreated passes the view to initViews, so binding is already set
 * when initViews runs. The navigation methods delegate to the host activity and catch the
 * exception raised when no activity is attached.
 */
package com.zalmevex.promotersdk.v2.feature.cp_activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.promotersdk.v2.util.CustomException;

import java.util.ArrayList;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    /**
     * Null until onCreateView runs.
     */
    public VB binding = null;

    public abstract VB getViewBinding(LayoutInflater inflater, ViewGroup container, Boolean attachToParent);

    public abstract void initViews(@NonNull View view, @Nullable Bundle savedInstanceState);


    /**
     * Throws when the fragment has no activity; the cast fails with ClassCastException if the host
     * is not a BaseActivity.
     */
    public BaseActivity getBaseActivity() throws CustomException {
        if (getActivity() == null)
            throw new CustomException("Activity is found null.");
        return (BaseActivity) getActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = getViewBinding(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view, savedInstanceState);
    }

    public void replaceFragment(Fragment fragment, boolean addToBackStack, String tag) {
        // Argument order differs from the activity's overload: here sharedTransition comes before
        // tag, and the call below reorders them.
        replaceFragment(fragment, addToBackStack, false, tag, null, null);
    }

    public void replaceFragmentWithPrevious(Fragment fragment, boolean addToBackStack,
                                            String tag) {
        try {
            getBaseActivity().replaceFragmentWithPrevious(fragment, addToBackStack, tag);
        } catch (CustomException e) {
            String msg = e.getMessage();
            if (getActivity() != null) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void replaceFragment(Fragment fragment, boolean addToBackStack, boolean sharedTransition, String tag, ArrayList<View> sharedViews, ArrayList<String> sharedNames) {
        try {
            getBaseActivity().replaceFragment(fragment, addToBackStack, tag, sharedTransition, sharedViews, sharedNames);
        } catch (CustomException e) {
            String msg = e.getMessage();
            if (getActivity() != null) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
