/*
 * Reads the fill colour, corner radius, stroke width, stroke colour and half-height flag from the
 * RoundView attributes, then turns them into a new GradientDrawable that becomes the host view's
 * background. Each setter stores its value and calls setBgSelector, so a change shows at once. The
 * Round views also call setBgSelector from onLayout.
 */
package com.kotlin.ui.widget.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.kotlin.ui.R;

/**
 * Background of the Round* views: one GradientDrawable with fill colour, corner radius and stroke.
 * Every setter rebuilds the background at once.
 */
public class RoundViewDelegate {
    private final View view;
    private int backgroundColor;
    private int cornerRadius;
    private int strokeWidth;
    private int strokeColor;
    private boolean isRadiusHalfHeight;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        // With null attrs, as from the one-argument view constructors, every attribute takes its
        // default: transparent colours, zero sizes and no half-height radius.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        backgroundColor = ta.getColor(R.styleable.RoundView_rv_backgroundColor, Color.TRANSPARENT);
        cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius, 0);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.RoundView_rv_strokeWidth, 0);
        strokeColor = ta.getColor(R.styleable.RoundView_rv_strokeColor, Color.TRANSPARENT);
        isRadiusHalfHeight = ta.getBoolean(R.styleable.RoundView_rv_isRadiusHalfHeight, false);
        // The TypedArray goes back to the shared pool here, so it must not be read after this
        // line.
        ta.recycle();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBgSelector();
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        setBgSelector();
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        setBgSelector();
    }

    /** A fractional width is rounded to whole pixels, so 0.5f draws a 1px line. */
    public void setStrokeWidth(float strokeWidth) {
        // Math.round rounds halves up, so 1.5f gives 2 and 0.4f gives 0.
        setStrokeWidth(Math.round(strokeWidth));
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        setBgSelector();
    }

    public boolean isRadiusHalfHeight() {
        return isRadiusHalfHeight;
    }

    public void setRadiusHalfHeight(boolean radiusHalfHeight) {
        isRadiusHalfHeight = radiusHalfHeight;
        setBgSelector();
    }

    /**
     * With isRadiusHalfHeight the radius follows the current height, so views call this again
     * from onLayout.
     */
    public void setBgSelector() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(backgroundColor);
        // For a view 48px high, the half-height radius is 24, which gives round ends. Before the
        // first layout getHeight is 0, so the corners are square.
        bg.setCornerRadius(isRadiusHalfHeight ? view.getHeight() / 2f : cornerRadius);
        bg.setStroke(strokeWidth, strokeColor);
        // Each call replaces the whole background with a fresh drawable, so a background set any
        // other way is lost.
        view.setBackground(bg);
    }
}
