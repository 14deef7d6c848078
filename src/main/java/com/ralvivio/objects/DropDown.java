/*
 * Turns a container view into a drop-down menu: it finds eleven child views by id, routes their
 * clicks to one OndropDownButtonListener, and shows or hides the container with a horizontal scale
 * animation. The string openClose records "open" or "close". It changes only as a side effect of
 * building an animation, so MenuDownAnim and MenuUpAnim change it even when called directly.
 */
package com.ralvivio.objects;

import android.content.Context;
import android.view.View;
import android.view.animation.ScaleAnimation;

import com.Garbemex.IslamicNamesMalay.R;

public class DropDown implements View.OnClickListener {
	private OndropDownButtonListener buttonlistener;
	private String openClose = "close";
	private View myViewContain;
	private View rateus, moreapp, facebooklike, invitefriends, favname, popularlay, searchlayout;
	private View boysname, girlsname;
	private View namecat1;
	private View namecat2;
	/**
	 * The container must hold every id looked up in setbuttons, or attaching a listener to a
	 * missing view throws. hideMenu then starts the menu hidden, marking it "close" if it was
	 * visible.
	 */
	public DropDown(Context mContexts, View myViewContains) {
		this.myViewContain = myViewContains;
		setbuttons();
		hideMenu();
	}

	public void setOnbuttonListener(OndropDownButtonListener ondropDownButtonListener) {
		this.buttonlistener = ondropDownButtonListener;
	}

	public interface OndropDownButtonListener {
		void onRateUsClick();

		void onMoreAppClick();

		void onFblikeClick();

		void onInviteFriendsClick();

		void popularname();

		void favname();

		void SearchNames();

		void boyznameselection();

		void girlznameselection();

		void NameCat1();

		void NameCat2();

	}

	public void setOpenClose(String openclose) {
		this.openClose = openclose;
	}

	public String getOpenClose() {
		return this.openClose;
	}

	private void setbuttons() {

		rateus = myViewContain.findViewById(R.id.rateus);
		moreapp = myViewContain.findViewById(R.id.moreapp);
		facebooklike = myViewContain.findViewById(R.id.facebooklike);
		invitefriends = myViewContain.findViewById(R.id.invitefriends);
		namecat1=myViewContain.findViewById(R.id.namecat1);
		namecat2=myViewContain.findViewById(R.id.namecat2);
		boysname = myViewContain.findViewById(R.id.boysname);
		girlsname = myViewContain.findViewById(R.id.girlsname);
		favname = myViewContain.findViewById(R.id.favname);
		popularlay = myViewContain.findViewById(R.id.popularlay);
		searchlayout = myViewContain.findViewById(R.id.searchlayout);

		rateus.setOnClickListener(this);
		facebooklike.setOnClickListener(this);
		moreapp.setOnClickListener(this);
		invitefriends.setOnClickListener(this);
		searchlayout.setOnClickListener(this);
		boysname.setOnClickListener(this);
		girlsname.setOnClickListener(this);
		favname.setOnClickListener(this);
		popularlay.setOnClickListener(this);
		namecat1.setOnClickListener(this);
		namecat2.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// With no listener set, clicks are dropped; views are matched by identity against those
		// found in setbuttons.
		if (this.buttonlistener != null) {
			if (v == rateus) {
				buttonlistener.onRateUsClick();
			} else if (v == facebooklike) {
				buttonlistener.onFblikeClick();
			} else if (v == moreapp) {
				buttonlistener.onMoreAppClick();

			} else if (v == invitefriends) {
				buttonlistener.onInviteFriendsClick();
			} else if (v == boysname) {
				buttonlistener.boyznameselection();

			} else if (v == girlsname) {
				buttonlistener.girlznameselection();

			} else if (v == favname) {
				buttonlistener.favname();

			} else if (v == popularlay) {
				buttonlistener.popularname();

			} else if (v == searchlayout) {
				buttonlistener.SearchNames();
			}else if (v == namecat1) {
				buttonlistener.NameCat1();
			}else if (v == namecat2) {
				buttonlistener.NameCat2();
			}

		}

	}

	/**
	 * Toggle dropdown menu visibility
	 */
	public void showHideMenu() {

		if (this.myViewContain.getVisibility() == View.VISIBLE) {

			// Visibility changes before the animation is set, and openClose flips inside
			// MenuUpAnim or MenuDownAnim, so the state follows whichever branch runs.
			this.myViewContain.setVisibility(View.GONE);

			this.myViewContain.setAnimation(MenuUpAnim());

		} else {

			this.myViewContain.setVisibility(View.VISIBLE);
			this.myViewContain.setAnimation(MenuDownAnim());
		}

	}

	public void hideMenu() {

		// Acts only when the menu is visible, so calling it on a hidden menu leaves openClose
		// untouched.
		if (this.myViewContain.getVisibility() == View.VISIBLE) {

			this.myViewContain.setVisibility(View.GONE);

			this.myViewContain.setAnimation(MenuUpAnim());

		}
	}

	public ScaleAnimation MenuDownAnim() {
		setOpenClose("open");
		// Scales X from 0 to 1 with Y fixed at 1 over 500 ms; with this constructor the pivot is
		// the left edge, so the menu grows rightward.
		ScaleAnimation scaleAnimationdown = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f);
		scaleAnimationdown.setDuration(500);

		return scaleAnimationdown;

	}

	public ScaleAnimation MenuUpAnim() {
		setOpenClose("close");
		// The reverse of MenuDownAnim: X shrinks from 1 to 0 toward the left edge in 500 ms.
		ScaleAnimation scaleAnimationup = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f);
		scaleAnimationup.setDuration(500);

		return scaleAnimationup;

	}

}
