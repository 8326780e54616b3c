/*
 * Dialog that shows one hint picked at random from HintUtil's list. It keeps the layout's own text
 * when the list is empty or cannot be read. It cannot be cancelled, and its one button dismisses
 * it and reports true to the handler given to newInstance.
 */
package com.solbezo.greatestgame.fragment.game;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbezo.greatestgame.R;
import com.solbezo.greatestgame.fragment.BaseDialogFragment;
import com.solbezo.greatestgame.util.HintUtil;

import java.io.IOException;
import java.util.Random;

public class HintSectionDialog extends BaseDialogFragment {

    private AlertDialogHandler listener;
    /**
     * Each dialog has its own Random; randomInt keeps the last picked index.
     */
    Random randomGenerator = new Random();
    int randomInt;
    Context context;

    public static HintSectionDialog newInstance(AlertDialogHandler listener, Context context) {
        HintSectionDialog f = new HintSectionDialog();
        f.listener = listener;
        // The context is held in a field, as is the listener; the retained instance keeps both
        // through a rotation.
        f.context = context;
        return f;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        // With setCancelable(false) below, the button is the only way out of the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_hint, container, false);
            ButterKnife.bind(this, view);
            setCancelable(false);

        TextView hintText = (TextView)view.findViewById(R.id.set_hint_message);

        try {
            if(HintUtil.getList(context).size() >0) {
                // nextInt needs a positive bound, which the size check above guarantees. With 5
                // hints the index falls in 0 to 4.
                randomInt = randomGenerator.nextInt(HintUtil.getList(context).size());
                hintText.setText(HintUtil.getList(context).get(randomInt).toString());
            }

        } catch (IOException e) {
            // On an IOException the trace is printed and the hint view keeps its inflated text.
            e.printStackTrace();
        }



        return view;
    }


    @OnClick(R.id.game_got_it)
    public void onYesClick() {
        dismiss();
        // Always passes true; the dialog offers no way to decline.
        listener.onAlertClick(true);
    }

    public interface AlertDialogHandler {
        void onAlertClick(boolean acceptHint);
    }
}
