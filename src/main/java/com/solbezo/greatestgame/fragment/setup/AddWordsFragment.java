/*
 * Collects the words for a round, either on one device passed between players or shared through
 * Firebase Realtime Database under games/<id>. On a first creation with a network, onCreateView
 * creates a game record and shows its join code, and accepting that code in onCodeAccept attaches
 * wordsListener to the game's words. Each snapshot replaces fbGame's word map and redraws through
 * updateUI. onAddClick checks a word, adds it to the adapter and pushes it online; once a player's
 * quota is reached, the confirm dialog calls back onConfirmWords, which moves the words into the
 * bowl offline or just clears them online. Offline the game starts from the confirm dialog, online
 * from onGameStarted.
 */
package com.solbezo.greatestgame.fragment.setup;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Filter;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solbezo.greatestgame.R;
import com.solbezo.greatestgame.activity.game.GameActivity;
import com.solbezo.greatestgame.adapter.WordsAdapter;
import com.solbezo.greatestgame.controller.BowlController;
import com.solbezo.greatestgame.controller.TeamController;
import com.solbezo.greatestgame.fragment.BaseFragment;
import com.solbezo.greatestgame.fragment.game.HintSectionDialog;
import com.solbezo.greatestgame.model.FirebaseGame;
import com.solbezo.greatestgame.model.Settings;
import com.solbezo.greatestgame.util.MyLayoutManager;
import com.solbezo.greatestgame.util.NetworkUtil;
import com.solbezo.greatestgame.util.PreferenceUtil;
import com.solbezo.greatestgame.util.StringUtil;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddWordsFragment extends BaseFragment implements WordsAdapter.WordListener,
        ConfirmWordsDialogFragment.ConfirmWordsListener,
        FirebaseGameCodeDialogFragment.FirebaseGameCodeListener,
        GameStartingDialogFragment.GameStartingListener, Filter.FilterListener, HintSectionDialog.AlertDialogHandler {

    @Bind(R.id.add_words_list)
    RecyclerView mWordsRecycler;
    @Bind(R.id.add_words_add)
    Button mAddWord;
    @Bind(R.id.add_words_word)
    AutoCompleteTextView mAddWordEdit;
    @Bind(R.id.words_progress)
    ProgressBar mWordsProgress;
    @Bind(R.id.add_words_heading)
    TextView mAddWordsHeading;
    @Bind(R.id.add_words_sub_heading)
    TextView mAddWordsSubHeading;
    @Bind(R.id.add_words_container)
    ScrollView mScrollContainer;
    @Bind(R.id.firebase_add_words_code)
    TextView mFirebaseCode;

    /**
     * The bowl holds words already confirmed offline, which getTotalWords counts; the team
     * controller's player count, multiplied by words per player, gives the game total.
     */
    private BowlController bowlController = BowlController.getInstance();
    private TeamController teamController = TeamController.getInstance();

    /**
     * Holds only the current player's unconfirmed words and is cleared after each confirmation, so
     * its item count is what gets compared with the per-player quota.
     */
    private WordsAdapter mWordsAdapter;

    private List<String> words;
    private Settings settings;

    /**
     * Non-null only when onCreateView created an online game; every null check on it chooses
     * between offline and online behaviour.
     */
    private FirebaseGame fbGame = null;
    /**
     * Set only in onCodeAccept, so nothing is pushed or listened for until the join-code dialog is
     * accepted.
     */
    private DatabaseReference wordsRef;
    /**
     * Set by showGameStarting so that repeated snapshots show the starting dialog once.
     */
    private boolean gameStarting = false;

    @Override
    public int getResourceId() {
        return R.layout.fragment_words;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept through a rotation with its game, words and dialogs; onDestroy runs only when the
        // screen goes.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        setHasOptionsMenu(true);
        settings = new PreferenceUtil(getBaseActivity()).getSettings();
        getBaseActivity().setTitle("Add Words");

        // A rotation keeps the adapter, and with it the bowl and this player's words.
        if (mWordsAdapter == null) {
            // Clears any bowl left from an earlier game before getTotalWords starts counting this
            // setup's words.
            bowlController.emptyBowls();

            mWordsAdapter = new WordsAdapter();
            mWordsAdapter.setListener(this);
        }

        MyLayoutManager manager = new MyLayoutManager(getBaseActivity());
        manager.setStackFromEnd(false);
        manager.setReverseLayout(false);

        mWordsRecycler.setHasFixedSize(true);
        mWordsRecycler.setLayoutManager(manager);
        mWordsRecycler.setAdapter(mWordsAdapter);

        // Without a saved state and with a network, an online game is made; otherwise fbGame stays
        // null and everything runs offline.
        if (savedInstanceState == null && NetworkUtil.isNetworkAvailable(getContext())) {
            fbGame = new FirebaseGame();
            // The total is words per player times players, e.g. 3 per player with 4 players gives
            // 12.
            fbGame.setTotalWords(settings.getWordsPerPlayer() * teamController.getTotalPlayerCount());
            fbGame.setWordsPerPlayer(settings.getWordsPerPlayer());
            fbGame.generateID();

            // Writes the totals under games/<id>, where other devices that join with this code can
            // read them.
            DatabaseReference gameCreate = FirebaseDatabase.getInstance().getReference("games").child(fbGame.getGameID());
            gameCreate.child("total-words").setValue(settings.getWordsPerPlayer() * teamController.getTotalPlayerCount());
            gameCreate.child("words-per-player").setValue(settings.getWordsPerPlayer());

            // The dialog keeps this fragment as its listener and calls onCodeAccept when its
            // button is pressed.
            FirebaseGameCodeDialogFragment fdf = FirebaseGameCodeDialogFragment.newInstance(fbGame.getGameID(), this);
            fdf.show(getFragmentManager(), "create_firebase");
        }

        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.padding_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
        // ADJUST_RESIZE makes the window resize when the soft keyboard shows.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        updateUI();

        // Pairs with onPause so snapshots update the UI only while this screen is in the
        // foreground.
        if (wordsRef != null) {
            wordsRef.addValueEventListener(wordsListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (wordsRef != null) {
            wordsRef.removeEventListener(wordsListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deletes the shared game from Firebase when this screen goes, including after
        // onGameStarted finishes the activity; a rotation keeps it.
        if (fbGame != null) {
            DatabaseReference gameRemove = FirebaseDatabase.getInstance().getReference("games").child(fbGame.getGameID());
            gameRemove.removeValue();
        }
    }

    @OnClick(R.id.randomWord)
    public void onAddRandomWordClicked(View v) {
        // Shows the hint dialog with this fragment as its handler.
        HintSectionDialog dialog = HintSectionDialog.newInstance(this, getContext());
        dialog.show(getActivity().getSupportFragmentManager(), "hint_alert");
    }

    /**
     * onClick handler for the "Add Word"/"Next" Button
     *
     * @param v the view (Button) that was clicked
     */
    @OnClick(R.id.add_words_add)
    public void onAddClick(View v) {

        // The button reads Next once updateUI sees the quota reached, and then a click reopens the
        // confirm dialog for the current words instead of adding one.
        if (mAddWord.getText().equals("Next")) {
            showNextPlayerDialog(false);
        } else {
            // The upper-case copy is what validateWord checks against this player's words and,
            // online, the shared map; the text as typed is what gets stored.
            String upperWord = mAddWordEdit.getText().toString().toUpperCase();
            String word = mAddWordEdit.getText().toString();
            if (mAddWordEdit.getText().length() > 0) {
                if (StringUtil.validateWord(upperWord, mWordsAdapter.getWords(),
                        fbGame == null ? new HashMap<String, String>() : fbGame.getWords())) {
                    mWordsAdapter.addWord(word);
                    mWordsRecycler.requestLayout();
                    mAddWordEdit.setText("");

                    if (wordsRef != null) {
                        // push() stores the word under a new unique key in games/<id>/words; the
                        // resulting snapshot reaches wordsListener, which refreshes fbGame's map
                        // and the UI.
                        wordsRef.push().setValue(word);
                    }


                    // Offline the order of checks matters: reaching the game total first makes
                    // this the final confirm, the one that starts the game. E.g. with 3 per player
                    // and 4 players, a bowl of 9 plus 3 in the adapter equals 12 and gives
                    // willStart true, while a bowl of 3 plus 3 meets only the quota.
                    if (fbGame == null) {
                        if (getTotalWords() == settings.getWordsPerPlayer() * teamController.getTotalPlayerCount()) {
                            showNextPlayerDialog(true);
                        } else if (mWordsAdapter.getItemCount() == settings.getWordsPerPlayer()) {
                            showNextPlayerDialog(false);
                        } else {
                            updateUI();
                        }
                    } else {
                        // Online, only the per-player quota is checked here; the start comes from
                        // updateUI once the shared count reaches the total.
                        if (mWordsAdapter.getItemCount() == fbGame.getWordsPerPlayer()) {
                            showNextPlayerDialog(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * helper for updating UI
     */
    private void updateUI() {
        // Scrolls to the bottom and focuses the input so the newest word and the entry field are
        // on screen.
        mScrollContainer.fullScroll(View.FOCUS_DOWN);
        mAddWordEdit.requestFocus();
        // At the quota the input is disabled and the button switches to the Next text that
        // onAddClick tests for.
        if (mWordsAdapter.getItemCount() == (fbGame == null ? settings.getWordsPerPlayer() : fbGame.getWordsPerPlayer())) {
            mAddWord.setText(R.string.add_words_next);
            mAddWordEdit.setEnabled(false);
        } else {
            mAddWord.setText(R.string.add_words_add);
            mAddWordEdit.setEnabled(true);
        }

        if (fbGame == null) {
            mFirebaseCode.setVisibility(View.GONE);
        } else {
            SpannableString code = new SpannableString(getString(R.string.firebase_add_words_code, fbGame.getGameID()));
            // Colours the last four characters of the formatted text in the primary colour.
            code.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorPrimary)), code.length() - 4, code.length(), 0);
            mFirebaseCode.setText(code);
        }

        mAddWordsHeading.setText(getString(R.string.add_words_heading, settings.getWordsPerPlayer() + ""));
        // Offline the counts come from the bowl plus the adapter; online they come from the shared
        // word map and the game total.
        mAddWordsSubHeading.setText(getString(R.string.add_words_sub_heading,
                fbGame == null ? getTotalWords() + "" : fbGame.getWords().size() + "",
                fbGame == null ? (settings.getWordsPerPlayer() * teamController.getTotalPlayerCount()) + "" : fbGame.getTotalWords() + ""));
        mWordsProgress.setMax(fbGame == null ? (settings.getWordsPerPlayer() * teamController.getTotalPlayerCount()) : fbGame.getTotalWords());
        mWordsProgress.setProgress(fbGame == null ? (getTotalWords()) : fbGame.getWords().size());

        if (fbGame != null) {
            // Online, the game starts once the shared count reaches the total and this device has
            // no unconfirmed words. updateUI runs on every snapshot, so the dialog is shown only
            // the first time.
            if (!gameStarting && fbGame.getWords().size() == fbGame.getTotalWords() && mWordsAdapter.getItemCount() == 0) {
                showGameStarting();
            }
        }
    }

    private void showNextPlayerDialog(boolean willStart) {
        ConfirmWordsDialogFragment dialog = ConfirmWordsDialogFragment.newInstance(mWordsAdapter.getWords(), willStart, this);
        dialog.show(getFragmentManager(), "confirm_words");
    }

    private void showGameStarting() {
        // Set before the dialog shows, so a snapshot that arrives meanwhile cannot open a second
        // one.
        gameStarting = true;
        GameStartingDialogFragment dialog = GameStartingDialogFragment.newInstance(this);
        dialog.show(getFragmentManager(), "game_starting");
    }

    /**
     * Offline count: words already in the bowl plus those still in the adapter, e.g. 6 in the bowl
     * and 2 typed gives 8.
     */
    private int getTotalWords() {
        return (bowlController.getCardsLeft() + mWordsAdapter.getItemCount());
    }

    @Override
    public void onItemRemoved(String item) {
        // Online, every shared entry whose text matches the removed word is deleted, and the
        // listener's next snapshot redraws; offline the UI is redrawn directly.
        if (fbGame != null) {
            for (Map.Entry<String, String> keyValue : fbGame.getWords().entrySet()) {
                if (keyValue.getValue().equals(item)) {
                    wordsRef.child(keyValue.getKey()).removeValue();
                }
            }
        } else {
            updateUI();
        }
    }

    /**
     * Receives the whole words node each time any part of it changes.
     */
    ValueEventListener wordsListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot snapshot) {
            HashMap<String, String> words = (HashMap<String, String>) snapshot.getValue();

            // A node with no children gives a null value, which becomes an empty map so the counts
            // in updateUI read zero.
            if (words == null) {
                words = new HashMap<>();
            }

            // fbGame is set whenever this listener is attached, since wordsRef exists only after
            // onCodeAccept.
            fbGame.setWords(words);
            updateUI();
        }

        @Override
        public void onCancelled(DatabaseError error) {

        }
    };

    @Override
    public void onConfirmWords(List<String> words) {
        // Only offline words go into the bowl; online they are already in Firebase and reach the
        // bowl in onGameStarted.
        if (fbGame == null) {
            bowlController.putWordsInBowl(words);
        }

        // Clearing the adapter resets the quota for the next player and, online, meets updateUI's
        // condition of no unconfirmed words before the start.
        mWordsAdapter.clearWords();
        updateUI();
    }

    @Override
    public void onCancel() {

        // Redraws so the button reads Next again while the quota is still met.
        updateUI();
    }

    /**
     * @return true if there are any words in the adapter, false otherwise
     */
    public boolean hasWords() {
        return (mWordsAdapter.getItemCount() > 0);
    }

    /**
     * clear the words in the RecyclerView
     */
    public void clearAllWords() {
        mWordsAdapter.clearWords();
    }

    @Override
    public void onCodeAccept() {
        // Sets the same totals written in onCreateView, then attaches to games/<id>/words; later
        // attaches happen in onResume.
        fbGame.setTotalWords(settings.getWordsPerPlayer() * teamController.getTotalPlayerCount());
        fbGame.setWordsPerPlayer(settings.getWordsPerPlayer());

        wordsRef = FirebaseDatabase.getInstance().getReference("games").child(fbGame.getGameID()).child("words");
        wordsRef.addValueEventListener(wordsListener);
    }

    @Override
    public void onGameStarted() {
        // Empties the bowl first so only the shared word list is dealt, then replaces this
        // activity with GameActivity with no transition animation.
        bowlController.emptyBowls();

        bowlController.putWordsInBowl(fbGame.getWordList());
        getActivity().overridePendingTransition(0, 0);
        startActivity(new Intent(getActivity(), GameActivity.class));
        getActivity().finish();
    }

    @Override
    public void onFilterComplete(int count) {

    }

    @Override
    public void onAlertClick(boolean acceptHint) {

    }
}
