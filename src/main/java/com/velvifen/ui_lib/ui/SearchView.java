/*
 * A compound search box: the constructor inflates a layout holding an editable field, a clear
 * button and a read-only text view, and XML attributes choose which of the two text views is
 * shown. Typed text goes to a SearchTextWatcher built with this view, and pressing the clear
 * button empties the field, resets the button's icon and then calls any registered
 * OnClearListener.
 */
package com.velvifen.ui_lib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.SearchTextWatcher;
import ui.lib.res.DrawableIds;
import ui.lib.res.ViewIds;
import ui.lib.res.LayoutIds;
import ui.lib.res.StyleableIds;

public class SearchView extends LinearLayout {
    public AppCompatEditText editText;
    /**
     * May stay null; the clear handler checks before calling it.
     */
    public OnClearListener clearListener;
    public ImageView clearButton;
    public AppCompatTextView textView;
    public TextWatcher textWatcher;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutIds.view_custom_search, this, true);

        editText = findViewById(ViewIds.et_search);
        clearButton = findViewById(ViewIds.iv_search_clear);
        textView = findViewById(ViewIds.tv_search);
        // Makes the keyboard's action key a search key; the action reaches whatever is passed to
        // setOnEditorActionListener.
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.addTextChangedListener(new SearchTextWatcher(this));

        clearButton.setOnClickListener(v -> {
            // Clearing the Editable also notifies the watcher added above, before the icon reset
            // and the callback run.
            editText.getText().clear();
            clearButton.setBackground(getResources().getDrawable(DrawableIds.ic_search));
            if (clearListener != null) clearListener.onClear();
        });

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableIds.CustomSearchView);
            String hint = typedArray.getString(StyleableIds.CustomSearchView_search_hint);
            String text = typedArray.getString(StyleableIds.CustomSearchView_text);
            // edit_mode defaults to true, so without the attribute the editable field shows and
            // the text view is hidden. With no attrs at all, the layout's own visibility stays.
            boolean editMode = typedArray.getBoolean(StyleableIds.CustomSearchView_edit_mode, true);
            if (hint != null) setHint(hint);
            // setText(String) writes only the edit field, while the hint reaches both views.
            if (text != null) setText(text);
            if(editMode){
                textView.setVisibility(View.GONE);
                editText.setVisibility(View.VISIBLE);
            }else{
                textView.setVisibility(View.VISIBLE);
                editText.setVisibility(View.GONE);
            }
            typedArray.recycle();
        }
    }

    public SearchView(Context context) {
        super(context);
        // Only inflates the layout; none of the child fields are assigned here.
        LayoutInflater.from(context).inflate(LayoutIds.view_custom_search, this, true);
    }

    public AppCompatEditText getEdittext(){
        return editText;
    }

    public String getText(){
        return editText.getText().toString();
    }

    /**
     * Unlike the String overload, a resource hint goes only to the edit field.
     */
    public void setHint(int resId) {
        editText.setHint(resId);
    }
    public void setHint(String hint) {
        editText.setHint(hint);
        textView.setHint(hint);
    }

    public void setImeOptions(int action){
        editText.setImeOptions(action);
    }

    public void setOnClearListener(OnClearListener clearListener) {
        this.clearListener = clearListener;
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        textView.setOnClickListener(onClickListener);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener actionListener){
        editText.setOnEditorActionListener(actionListener);
    }

    public void setText(int resId) {
        editText.setText(resId);
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public interface OnClearListener {
        void onClear();
    }
}
