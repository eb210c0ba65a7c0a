/*
 * Builds one styled CharSequence by appending each Span's text in list order and giving only that
 * text its own color and pixel size. An empty list gives an empty result.
 */
package com.teldaren.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.util.List;

/**
 * 拼接不同颜色、字号的文字
 */
public class SpanUtils {

    private SpanUtils() {
    }

    public static CharSequence getSpanStrs(List<Span> spans) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (Span span : spans) {
            // Each range follows the appended text. For example, "¥" then "12.50" get ranges 0-1
            // and 1-6.
            int start = builder.length();
            builder.append(span.text);
            int end = builder.length();
            // EXCLUSIVE_EXCLUSIVE keeps each style from spreading onto text appended after it.
            builder.setSpan(new ForegroundColorSpan(span.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(span.textSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 一段文字：内容、颜色、字号（px）
     */
    public static class Span {
        private final String text;
        private final int color;
        private final int textSize;

        public Span(String text, int color, int textSize) {
            this.text = text;
            this.color = color;
            this.textSize = textSize;
        }
    }
}
