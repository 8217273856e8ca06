/*
 * Supplies the pager with one QuestionFragment per question. It counts pages from the question
 * list, and it keeps each fragment it builds so callers can reach that fragment later by index.
 */
package com.synetra.talscoutlite.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.synetra.talscoutlite.fragment.QuestionFragment;
import com.synetra.talscoutlite.listener.AdapterListener;
import com.synetra.talscoutlite.model.Question;

import java.util.ArrayList;
import java.util.List;

public class QuestionsPagerAdapter extends FragmentStatePagerAdapter{

    public static List<Question> question;

    private AdapterListener mAdapterListener;

    private List<QuestionFragment> mQuestionFragments;

    public QuestionsPagerAdapter(FragmentManager fm, List<Question> question, AdapterListener
            mAdapterListener) {
        super(fm);
        this.question = question;
        this.mQuestionFragments = new ArrayList<>();
        this.mAdapterListener = mAdapterListener;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return question == null ? 0 : question.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a fresh fragment from the position alone and appends it. The stored
        // list therefore grows with every call, in call order.
        QuestionFragment questionFragment = QuestionFragment.newInstance(position, "Page #" + position);
        mQuestionFragments.add(questionFragment);
        return questionFragment;
    }

    public void removeAllItems(){

    }

    public QuestionFragment getItemByPosition(int pos){
       // Throws IndexOutOfBoundsException until at least pos+1 fragments have been built. The
       // index matches the page position only when getItem ran once per position, in order.
       return mQuestionFragments.get(pos);
    }


}
