/*
 * A stepper with an up button that is always shown, plus a down button and count label that appear
 * only while the count is above zero. Button clicks do not change the count; they only report a
 * step to OnCountListener. The count changes through increment, decrement or setCount. Each change
 * to the label's text is reduced to digits and reported as a typed quantity, so count changes made
 * in code are reported that way too. Touches on either button play a press animation and still let
 * the click through.
 */
package com.alrino.eatmubaraklibrary.utilities;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrino.eatmubaraklibrary.R;
import com.alrino.eatmubaraklibrary.api.WidgetUtils;

import java.util.Locale;

public class WidgetValueSelector extends FrameLayout implements View.OnTouchListener {

    /**
     * Never left below 0. decrement clamps it to 0.
     */
    private int count = 0;
    private TextView counterView;
    private ImageView upButton, downButton;

    public interface OnCountListener{
        void onCountTyped(String quantity);
        void onCountStepped(boolean increased);
    }
    private OnCountListener countListener;

    public WidgetValueSelector(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // Clearing the children first means inflating again attaches only one copy of the layout.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.eatmubarak_widget_value_selector, this, true);
        counterView = findViewById(R.id.counter);
        counterView.setText("0");
        upButton = findViewById(R.id.up);
        upButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(countListener!=null) {
                    countListener.onCountStepped(true);
                }
            }
        });
        downButton = findViewById(R.id.down);
        downButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(countListener!=null) {
                    countListener.onCountStepped(false);
                }
            }
        });
        upButton.setOnTouchListener(this);
        downButton.setOnTouchListener(this);
        counterView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strips every non-digit, so "1,2a" becomes "12", and an empty result is reported
                // as "0". setText in increment and decrement also lands here, so listeners hear
                // about changes made in code as well.
                String quantity =  s.toString().replaceAll("[^\\d]", "");
                if(countListener!=null) {
                    if (quantity.isEmpty()) {
                        countListener.onCountTyped("0");
                    } else {
                        countListener.onCountTyped(quantity);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The initial count is 0, so only the up button is visible.
        downButton.setVisibility(GONE);
        counterView.setVisibility(GONE);
    }

    public WidgetValueSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WidgetValueSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public WidgetValueSelector(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    public void increment(){
        count++;
        if(count>0){
            downButton.setVisibility(VISIBLE);
            counterView.setVisibility(VISIBLE);
        }
        counterView.setText(String.valueOf(count));
    }

    /**
     * Dropping to 0 or below hides the down button and label and resets both the count and the
     * label to 0. For example, decrementing from 0 gives -1, which resets to 0.
     */
    public void decrement(){
        count--;
        if(count>0){
            counterView.setText(String.valueOf(count));
        }else{
            downButton.setVisibility(GONE);
            counterView.setVisibility(GONE);
            counterView.setText(String.valueOf(0));
            count = 0;
        }
    }

    public int getCount() {
        return count;
    }

    public String getQuantity(){
        // Formats with the default locale, so the digits can differ from ASCII in locales that use
        // other numerals.
        return String.format(Locale.getDefault(),"%d",count);
    }

    /**
     * Sets the count one step away from the target and then reuses increment or decrement, so
     * visibility follows the rules. For example, going from 2 to 5 sets the count to 4 and
     * increments to 5, and setCount(-3) ends at 0 with the down button hidden.
     */
    public void setCount(int count){

        //hack to call logic to set either visible or invisible of down buttons
        if(count>this.count){
            this.count = count-1;
            increment();
        }else{
            this.count = count+1;
            decrement();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        WidgetUtils.animatePress(v, event);
        // Returning false leaves the event unconsumed, so the click listeners still fire after the
        // press animation.
        return false;
    }

    public void setOnCountListener(OnCountListener countListener) {
        this.countListener = countListener;
    }
}
