/*
 * Shows one row per Skill with a name, a rating bar and a comment box, and writes every edit
 * straight into the shared Skill objects that getSkill returns. A progress list parallel to the
 * skills starts at 0 for each; a rating change stores that row's bar progress and passes the whole
 * list to the OverAllRatingListener, which averages it into the overall bar.
 */
package com.synetra.talscoutlite;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.synetra.talscoutlite.listener.OverAllRatingListener;
import com.synetra.talscoutlite.model.Skill;
import com.synetra.talscoutlite.model.SkillList;

import java.util.ArrayList;
import java.util.List;

public class FeedbackAdapter extends BaseAdapter {
	private List<SkillList> skillLists = new ArrayList<>();
	private Context context;
	private TextView tvSkills;
	private RatingBar ratingBar,mRatingBar;
	private EditText candidate_comment;
	private List<Skill> skillList;
	private ArrayList<Integer> progress;
	private OverAllRatingListener ratingListener; 

	public FeedbackAdapter(Context context,List<Skill> skillList,RatingBar mRatingBar,OverAllRatingListener ratingListener) {
		this.context = context;
		this.skillList = skillList;
		this.mRatingBar=mRatingBar;
		this.ratingListener=ratingListener;
		progress=new ArrayList<Integer>();
		for (int i = 0; i < skillList.size(); i++) {
			progress.add(0);
		}
	}


	@Override
	public int getCount() {
		return skillList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}


	@SuppressLint("ViewHolder")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A new row is inflated on every call, ignoring convertView, so each call sets the stored
		// values and attaches fresh listeners.
		View rowView = inflater.inflate(R.layout.candidatefeedback_adapter, parent, false);

		tvSkills = (TextView) rowView.findViewById(R.id.tv_skills);
		ratingBar = (RatingBar) rowView.findViewById(R.id.ratingbar); 
		candidate_comment=(EditText) rowView.findViewById(R.id.candidate_comment);    

		tvSkills.setText(skillList.get(position).getSkill());
		// A row scrolled back into view shows what was already stored for its skill.
		if (skillList.get(position).getRating() != null) {
			ratingBar.setRating(skillList.get(position).getRating());
		}
		candidate_comment.setText(skillList.get(position).getComment());

		ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {		
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
				setRating(rating);
				skillList.get(position).setRating(rating);
				// Stores the bar's integer progress, not the float rating; the overall average is
				// built from these values.
				progress.set(position, ratingBar.getProgress());
				// Runs after setRating, so the overall bar ends up with the listener's average.
				ratingListener.onChangeRating(progress);
			}
		});

		candidate_comment.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {                
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Cleared text is stored too, so a deleted comment counts as missing on submit.
				skillList.get(position).setComment(s.toString());
				if(!TextUtils.isEmpty(s.toString()))
				{
					Log.e("EDITTXT", candidate_comment.getText().toString());
				}
			}				
		});
		return rowView;
	}

	/**
	 * Adds the new rating to the current overall value and divides by the skill count: overall
	 * 2.0, new 4.0 and 3 skills give 6 / 3 = 2.0.
	 */
	private void setRating(float rating) {
		float averageRating=mRatingBar.getRating()+rating;
		mRatingBar.setRating(averageRating/skillList.size());
	}


	/**
	 * Returns the adapter's own list, not a copy, so callers see every rating and comment stored
	 * by the rows.
	 */
	public List<Skill> getSkill() {
		return skillList;
	}




}
