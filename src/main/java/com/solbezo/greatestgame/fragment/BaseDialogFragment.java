package com.solbezo.greatestgame.fragment;

import android.support.v4.app.DialogFragment;

/**
 * A dialog that outlives a rotation: the instance is retained, so its listener and values stay,
 * and closing its window while the view is rebuilt neither dismisses it nor reaches onDismiss.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public BaseDialogFragment() {
        // Set in the constructor so that every subclass is retained without asking.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        // There is no dialog if it was never created.
        if (getDialog() != null) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }
}
