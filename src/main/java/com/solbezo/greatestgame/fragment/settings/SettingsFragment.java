/*
 * Shows and edits three game settings: words per player, seconds per round and skip penalty.
 * onCreateView binds the views and creates the PreferenceUtil. onResume then reads the stored
 * Settings into the three fields. The save handler validates the text, writes it back into that
 * same Settings object and stores it. Reset clears the stored settings and refills the fields
 * through onResume, so they show whatever getSettings returns after clearing.
 */
package com.solbezo.greatestgame.fragment.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbezo.greatestgame.R;
import com.solbezo.greatestgame.fragment.BaseFragment;
import com.solbezo.greatestgame.model.Settings;
import com.solbezo.greatestgame.util.CustomSnackBar;
import com.solbezo.greatestgame.util.PreferenceUtil;
import com.solbezo.greatestgame.util.ViewUtil;

public class SettingsFragment extends BaseFragment {

    @Bind(R.id.settings_words_player)
    EditText mWordPerPlayer;
    @Bind(R.id.settings_seconds_round)
    EditText mSecondsPerRound;
    @Bind(R.id.settings_skip_penalty)
    EditText mSkipPenalty;

    /**
     * Created in onCreateView, which runs before onResume, so onResume and both click handlers can
     * rely on it.
     */
    private PreferenceUtil preferenceUtil;
    /**
     * Loaded in onResume and kept so that onSaveClick changes and stores this same object instead
     * of building a new one.
     */
    private Settings settingsModel;

    @Override
    public int getResourceId() {
        return R.layout.fragment_settings;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading again on every resume overwrites the fields with the stored values, so edits
        // that were never saved are discarded.
        settingsModel = preferenceUtil.getSettings();
        mWordPerPlayer.setText(String.valueOf(settingsModel.getWordsPerPlayer()));
        mSecondsPerRound.setText(String.valueOf(settingsModel.getSecondsPerRound()));
        mSkipPenalty.setText(String.valueOf(settingsModel.getSkipPenalty()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        preferenceUtil = new PreferenceUtil(getBaseActivity());
        getBaseActivity().setTitle("Settings");
        // Needed for onCreateOptionsMenu below to be called and add padding_menu.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.padding_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @OnClick(R.id.settings_reset)
    public void onResetClick(View view) {
        preferenceUtil.clearSettings();
        ViewUtil.hideKeyboard(getBaseActivity(), view);
        CustomSnackBar.make(view, "Reset to default", Snackbar.LENGTH_LONG).show();
        // Calling onResume directly reuses its load-and-fill steps, so the fields show the
        // settings read after clearing; note that it also runs super.onResume again.
        onResume();
    }

    @OnClick(R.id.settings_save)
    public void onSaveClick(View view) {
        // The && chain short-circuits: validation stops at the first bad field, so only that field
        // gets the error and focus. Words and seconds must be above zero, while the skip penalty
        // may be 0.
        if (!checkError(mWordPerPlayer) && !checkError(mSecondsPerRound) && !checkError(mSkipPenalty,
                true)) {
            settingsModel.setWordsPerPlayer(
                    Integer.parseInt(mWordPerPlayer.getText().toString()));
            settingsModel.setSecondsPerRound(
                    Integer.parseInt(mSecondsPerRound.getText().toString()));
            settingsModel.setSkipPenalty(
                    Integer.parseInt(mSkipPenalty.getText().toString()));
            preferenceUtil.setSettings(settingsModel);

            ViewUtil.hideKeyboard(getBaseActivity(), view);
            CustomSnackBar.make(view, "Saved", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Returns true when the field fails, after putting the error text on it and moving focus
     * there. For example, "000" fails when canHaveZero is false but passes when it is true.
     */
    private boolean checkError(EditText editText, boolean canHaveZero) {
        boolean error;
        // Zero, however many digits it is written with, is rejected; an empty field is always an
        // error, even when zero is allowed.
        if (editText.length() == 0 || (!canHaveZero && editText.getText().toString().matches("0+"))) {
            editText.setError("Must be bigger than 0");
            editText.requestFocus();
            error = true;
        } else {
            error = false;
        }
        return error;
    }

    /**
     * Shorthand for fields in which zero is not allowed.
     */
    private boolean checkError(EditText editText) {
        return checkError(editText, false);
    }

}
