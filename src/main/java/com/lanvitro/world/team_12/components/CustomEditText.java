/*
 * Adds nothing to AppCompatEditText; the two-argument constructor lets layouts inflate it with
 * their attributes.
 */
package com.lanvitro.world.team_12.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The search box of the menu list.
 */
public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
