/*
 * Lets a player who joined an online game enter their words. The join dialog shown on first
 * creation returns a FirebaseGame through onGameFound, which starts listening on that game's words
 * node; each change replaces the game's word map and calls updateUI. Typed words go both into the
 * local adapter and, as pushed children, into the database. Reaching the quota opens the confirm
 * dialog, and confirming clears the local list. Once all words are in and the local list is empty,
 * a game-started dialog appears once, and its button finishes the activity.
 */
package com.solbezo.greatestgame.fragment.setup.join;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solbezo.greatestgame.R;
import com.solbezo.greatestgame.adapter.WordsAdapter;
import com.solbezo.greatestgame.fragment.BaseFragment;
import com.solbezo.greatestgame.model.FirebaseGame;
import com.solbezo.greatestgame.util.MyLayoutManager;
import com.solbezo.greatestgame.util.StringUtil;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAddWordsFragment extends BaseFragment implements WordsAdapter.WordListener,
        FirebaseConfirmWordsDialogFragment.ConfirmWordsListener, JoinFirebaseGameDialogFragment.FoundGameListener,
        FirebaseAddWordsGameStartedDialogFragment.FirebaseGameStartedListener
{
    @Bind(R.id.firebase_add_words_code)
    TextView mFirebaseCode;

    @Bind(R.id.add_words_heading)
    TextView mAddWordsHeading;

    @Bind(R.id.add_words_sub_heading)
    TextView mAddWordsSubHeading;

    @Bind(R.id.add_words_word)
    EditText mAddWordEdit;

    @Bind(R.id.add_words_add)
    Button mAddWord;

    @Bind(R.id.add_words_list)
    RecyclerView mWordsRecycler;

    @Bind(R.id.words_progress)
    ProgressBar mWordsProgress;

    private WordsAdapter mWordsAdapter;

    /**
     * Null until onGameFound runs; updateUI does nothing while it is null.
     */
    private FirebaseGame fbGame;

    /**
     * Points at games/<gameID>/words. It is null before a game is found, so onResume and onPause
     * check it first.
     */
    private DatabaseReference wordsRef;

    /**
     * Set by showGameStarting so the game-started dialog opens at most once, even though updateUI
     * runs on every resume and data change.
     */
    private boolean gameStarted = false;

    @Override
    public int getResourceId()
    {
        return R.layout.fragment_words;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        setHasOptionsMenu(true);
        // Kept through a rotation with its game, words and dialogs.
        setRetainInstance(true);

        // Set title
        getBaseActivity().setTitle("Add Words");

        // Create adapter and set; a rotation keeps it
        if(mWordsAdapter == null)
        {
            mWordsAdapter = new WordsAdapter();
            mWordsAdapter.setListener(this);
        }
        MyLayoutManager layoutManager = new MyLayoutManager(getBaseActivity());
        layoutManager.setStackFromEnd(true);
        layoutManager.setReverseLayout(true);
        mWordsRecycler.setHasFixedSize(true);
        mWordsRecycler.setLayoutManager(layoutManager);
        mWordsRecycler.setAdapter(mWordsAdapter);

        // Show join firebase game dialog
        if(savedInstanceState == null)
        {
            JoinFirebaseGameDialogFragment joinFirebaseGameDialogFragment = JoinFirebaseGameDialogFragment.newInstance(this);
            joinFirebaseGameDialogFragment.show(getFragmentManager(), "join_firebase");
        }

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.padding_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // ADJUST_RESIZE shrinks the window when the keyboard shows, so the input and the add
        // button stay visible.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        updateUI();
        // Reattaches the listener that onPause removed; before a game is found there is nothing to
        // attach.
        if(wordsRef != null)
        {
            wordsRef.addValueEventListener(wordsListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if(wordsRef != null)
        {
            wordsRef.removeEventListener(wordsListener);
        }
    }

    @OnClick(R.id.add_words_add)
    public void onAddClick(View view)
    {
        // When the quota is met, updateUI relabels this button, and it then reopens the confirm
        // dialog instead of adding a word. The check depends on the label being exactly "Next".
        if (mAddWord.getText().equals("Next"))
        {
            // Show Confirm Words Dialog
            showConfirmWords();
        }
        else
        {
            // The upper-cased form is used only for validation against the local and remote words;
            // the word is stored as typed.
            final String upperWord = mAddWordEdit.getText().toString().toUpperCase();
            String word = mAddWordEdit.getText().toString();

            // Add word
            if(mAddWordEdit.getText().length() > 0 && StringUtil.validateWord(upperWord, mWordsAdapter.getWords(), fbGame.getWords()))
            {
                // Add word to adapter
                mWordsAdapter.addWord(word);
                mWordsRecycler.requestLayout();
                mAddWordEdit.setText("");

                // Add word to database
                wordsRef.push().setValue(word);

                // If adapter has all words then show confirm words dialog
                if(mWordsAdapter.getItemCount() == fbGame.getWordsPerPlayer())
                {
                    // Show Confirm Words Dialog
                    showConfirmWords();
                }
                else
                {
                    // Updates views
                    updateUI();
                }
            }
        }
    }

    private void updateUI()
    {
        if(fbGame != null)
        {
            // A full local list, for example 5 of 5 words per player, locks the input and turns
            // the button into Next.
            if(mWordsAdapter.getItemCount() == fbGame.getWordsPerPlayer())
            {
                mAddWord.setText(R.string.add_words_next);
                mAddWordEdit.setEnabled(false);
            }
            else
            {
                mAddWord.setText(R.string.add_words_add);
                mAddWordEdit.setEnabled(true);
            }

            SpannableString codeText = new SpannableString(getString(R.string.firebase_add_words_code, fbGame.getGameID()));
            // Colors only the last four characters of the formatted text, which is where the game
            // code is expected to sit.
            codeText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorPrimary)), codeText.length() - 4, codeText.length(), 0);
            mFirebaseCode.setText(codeText);
            mAddWordsHeading.setText(getString(R.string.add_words_heading, "" + fbGame.getWordsPerPlayer()));
            // The sub-heading and the progress bar show the words the whole game has so far
            // against its total, for example 12 of 20.
            mAddWordsSubHeading.setText(getString(R.string.add_words_sub_heading_firebase, "" + fbGame.getWords().size(), "" + fbGame.getTotalWords()));
            mWordsProgress.setMax(fbGame.getTotalWords());
            mWordsProgress.setProgress(fbGame.getWords().size());

            // If game is started, shown only the first time
            if(!gameStarted && fbGame.getWords().size() == fbGame.getTotalWords() && mWordsAdapter.getItemCount() == 0)
            {
                showGameStarting();
            }
        }
    }

    private void showConfirmWords()
    {
        FirebaseConfirmWordsDialogFragment confirmWordsDialogFragment = FirebaseConfirmWordsDialogFragment.newInstance(mWordsAdapter.getWords(), this);
        confirmWordsDialogFragment.show(getFragmentManager(), "confirm_words");
    }

    private void showGameStarting()
    {
        // Set before the dialog is shown, so a data change that arrives meanwhile cannot open a
        // second one.
        gameStarted = true;
        FirebaseAddWordsGameStartedDialogFragment firebaseAddWordsGameStartedDialogFragment = FirebaseAddWordsGameStartedDialogFragment.newInstance(this);
        firebaseAddWordsGameStartedDialogFragment.show(getFragmentManager(), "game_started");
    }

    @Override
    public void onItemRemoved(String word)
    {
        // Deletes every remote entry equal to the removed word, so duplicates of it are removed as
        // well. The result comes back through wordsListener.
        for (Map.Entry<String, String> keyValue : fbGame.getWords().entrySet())
        {
            if(keyValue.getValue().equals(word))
            {
                wordsRef.child(keyValue.getKey()).removeValue();
            }
        }
    }

    /**
     * Each word was pushed as it was added, so confirming only empties the local list; updateUI
     * then re-enables the input or detects the started game.
     */
    @Override
    public void onConfirmWords(String message, boolean startGame)
    {
        // Reset adapter and update
        mWordsAdapter.clearWords();
        mWordsRecycler.requestLayout();
        updateUI();
    }

    /**
     * Cancelling keeps the local words, so the button still reads Next.
     */
    @Override
    public void onCancel()
    {

    }

    @Override
    public void onGameFound(FirebaseGame gameInfo)
    {
        fbGame = gameInfo;
        wordsRef = FirebaseDatabase.getInstance().getReference("games").child(fbGame.getGameID()).child("words");
        // onResume attaches the listener only when wordsRef exists, so the first attach happens
        // here.
        wordsRef.addValueEventListener(wordsListener);
        updateUI();
    }

    @Override
    public void onGameStarted() {
        getActivity().finish();
    }

    ValueEventListener wordsListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot)
        {
            // The node is read as a map from push key to word. An absent node gives null, which is
            // stored as an empty map so the counts read zero.
            HashMap<String, String> words = (HashMap<String, String>) dataSnapshot.getValue();
            if(words == null)
                words = new HashMap<>();

            fbGame.setWords(words);
            updateUI();
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {

        }
    };
}
