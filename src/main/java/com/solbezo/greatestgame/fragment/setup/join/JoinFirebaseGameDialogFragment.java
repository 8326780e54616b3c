/*
 * Full-screen dialog that takes a four-character join code and reads the whole "games" node from
 * Firebase Realtime Database once. If a child key equals the code, it builds a FirebaseGame from
 * that child's total-words, words-per-player and words values and passes it to FoundGameListener.
 * The shouldExit flag ties dismissal to the host activity: dismissNormal clears the flag before
 * dismissing, so the activity keeps running. Any other dismissal, such as back or a touch outside,
 * finishes the activity.
 */
package com.solbezo.greatestgame.fragment.setup.join;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbezo.greatestgame.R;
import com.solbezo.greatestgame.fragment.BaseDialogFragment;
import com.solbezo.greatestgame.model.FirebaseGame;
import com.solbezo.greatestgame.util.CustomSnackBar;
import com.solbezo.greatestgame.util.ViewUtil;
import com.solbezo.greatestgame.view.SegmentedCode;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;

/**
 * The fragment used for joining a firebase game. This fragment handles whether a game has been
 * found or not
 */
public class JoinFirebaseGameDialogFragment extends BaseDialogFragment {

    /**
     * Set once by newInstance; the retained instance keeps it through a rotation.
     */
    private FoundGameListener listener;
    /**
     * Starts true and only dismissNormal sets it to false, so every other way of closing the
     * dialog also finishes the activity.
     */
    private boolean shouldExit = true;

    @Bind(R.id.join_bluetooth_code)
    SegmentedCode mJoinCode;

    @Bind(R.id.join_bluetooth_progress)
    ProgressBar mProgress;

    /**
     * Receives the matched game just before the dialog closes itself.
     */
    public interface FoundGameListener {
        void onGameFound(FirebaseGame game);
    }

    /**
     * The framework needs a public no-argument constructor to recreate the fragment; setup goes
     * through newInstance.
     */
    public JoinFirebaseGameDialogFragment() {
    }

    public static JoinFirebaseGameDialogFragment newInstance(FoundGameListener listener) {
        JoinFirebaseGameDialogFragment frag = new JoinFirebaseGameDialogFragment();
        // setStyle must run before the dialog is created to take effect, which is why it is
        // applied here.
        frag.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_FullScreenDialog);
        frag.listener = listener;
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_join_firebase, container, false);
        ButterKnife.bind(this, view);
        getDialog().onBackPressed();
        return view;
    }

    /**
     * Dismisses the dialog without finishing the hosting activity
     */
    public void dismissNormal() {
        shouldExit = false;
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A true value here means the dismissal did not come through dismissNormal.
        if (shouldExit) {
            getActivity().finish();
        }
    }

    @OnClick(R.id.join_firebase_join_button)
    public void onNextClick(final View view) {
        ViewUtil.hideKeyboard(getActivity(), view);
        // Only a code of exactly four characters is queried; "123" or "12345" go straight to the
        // error snackbar with no database read.
        if (mJoinCode.getText().length() == 4) {
            mProgress.setVisibility(View.VISIBLE);
            // Fetches the entire games node once and searches its keys locally, instead of reading
            // a single child.
            final DatabaseReference gamesRef = FirebaseDatabase.getInstance().getReference("games");
            gamesRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Only this map's keys are used; each game's fields are read through
                    // dataSnapshot.child(key).
                    HashMap<String, String> games = (HashMap<String, String>) dataSnapshot.getValue();
                    // No games node yet means no game can match
                    if (games != null) {
                        for (String key : games.keySet()) {
                            if (key.equals(mJoinCode.getText())) {
                                FirebaseGame gameInfo = new FirebaseGame();
                                gameInfo.setGameID(key);
                                // Both counts are parsed from toString(), so each must exist under
                                // the game and hold a whole number.
                                gameInfo.setTotalWords(Integer.parseInt(dataSnapshot.child(key).child("total-words").getValue().toString()));
                                gameInfo.setWordsPerPlayer(Integer.parseInt(dataSnapshot.child(key).child("words-per-player").getValue().toString()));
                                HashMap<String, String> words = (HashMap) dataSnapshot.child(key).child("words").getValue();
                                // A game with no words yet gets an empty map, so later code sees
                                // an empty collection instead of null.
                                if (words == null) { words = new HashMap<>(); }
                                gameInfo.setWords(words);
                                mProgress.setVisibility(View.GONE);
                                // Notify the listener first, then dismissNormal, which clears
                                // shouldExit so the host activity survives.
                                listener.onGameFound(gameInfo);
                                dismissNormal();
                                // Returning skips the not-found snackbar below.
                                return;
                            }
                        }
                    }
                    // Reached when the games node is absent or no key equals the code.
                    CustomSnackBar.make(view, "No Game exists with this code", Snackbar.LENGTH_LONG).show();
                    mProgress.setVisibility(View.GONE);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // A cancelled read shows the same message as a missing code.
                    mProgress.setVisibility(View.GONE);
                    CustomSnackBar.make(view, "No Game exists with this code", Snackbar.LENGTH_LONG).show();
                }
            });
        } else {
            CustomSnackBar.make(view, "Please enter a 4 digit code", Snackbar.LENGTH_LONG).show();
        }
    }
}
