/*
 * Builds styled text by appending pieces to a SpannableStringBuilder and attaching span objects to
 * the ranges just appended. Appending methods return this so calls can be chained. The spanFlags
 * field sets the flags for every span the instance attaches, and the static helpers style a whole
 * text at once with fixed flags.
 */
package com.brisalia.wdty.util;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

/**
 *  SpannBuilder类拼接Span
 */

public class SpanBuilder extends SpannableStringBuilder {

    /**
     * Changing the flags with setSpanFlags affects only spans attached afterwards.
     */
    private int spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

    /**
     * @param text 首部的文本
     * @param span text相应的span对象
     */
    public SpanBuilder(CharSequence text, Object span) {
        super(text);

        setSpanAt(span, 0, text.length());
    }

    /**
     * @param text 首部的文本
     * @param spans 应用到全部文本的span对象
     */
    public SpanBuilder(CharSequence text, Object... spans) {
        super(text);

        for (Object span : spans) {
            // Each span covers the whole initial text. With exactly one span argument, Java picks
            // the two-argument constructor above instead of this one.
            setSpanAt(span, 0, length());
        }
    }

    public SpanBuilder(CharSequence text) {
        super(text);
    }

    public SpanBuilder() {
        super("");
    }

    public SpanBuilder appendSpans(CharSequence text, Object... spans) {
        append(text);

        for (Object span : spans) {
            // After append, the new text occupies the last text.length() characters. For example,
            // appending "cd" to "ab" gives length 4, so the span covers 2 to 4.
            setSpanAt(span, length() - text.length(), length());
        }
        return this;
    }

    /**
     *追加text并设置span
     */
    public SpanBuilder appendSpan(CharSequence text, Object span) {
        append(text);
        setSpanAt(span, length() - text.length(), length());
        return this;
    }

    /**
     * text添加图片范围
     */
    public SpanBuilder appendImageSpan(CharSequence text, ImageSpan span) {
        // 在前面加一个占位字符，用来显示图片
        text = "." + text;
        append(text);
        // The image span covers only the placeholder character. For example, "ab" plus "x" becomes
        // "ab.x", and the span covers 2 to 3, leaving "x" unstyled.
        setSpanAt(span, length() - text.length(), length() - text.length() + 1);
        return this;
    }

    /**
     * Overridden only to narrow the return type to SpanBuilder, so chained calls keep the
     * builder's own methods.
     */
    @Override
    public SpanBuilder append(CharSequence text) {
        super.append(text);
        return this;
    }

    @Deprecated
    public SpanBuilder appendText(CharSequence text) {
        append(text);
        return this;
    }

    public void setSpanFlags(int spanFlags) {
        this.spanFlags = spanFlags;
    }

    private void setSpanAt(Object span, int start, int end) {
        setSpan(span, start, end, spanFlags);
    }

    /**
     * 全部匹配文本添加span
     */
    public SpanBuilder applySpanToMatches(CharSequence match, SpanFactory spanFactory) {
        int start = 0;
        do {
            start = toString().indexOf(match.toString(), start);
            if (start != -1) {
                // A new span is requested for every match, because attaching the same span object
                // again would move it rather than add a copy.
                setSpanAt(spanFactory.createSpan(), start, start + match.length());
                // The search resumes after the match, so matches do not overlap. For example,
                // "aaa" searched for "aa" gets one span, covering 0 to 2.
                start += match.length();
            }
        } while (start != -1);
        return this;
    }

    public interface SpanFactory {
        /**
         * 创建span对象
         */
        Object createSpan();
    }

    /**
     *spans应用的全部文本
     */
    public static SpannableString createSpannableWithSpans(CharSequence text, Object... spans) {
        SpannableString sp = new SpannableString(text);

        for (Object span : spans) {
            // Unlike the instance methods, these helpers always use SPAN_EXCLUSIVE_EXCLUSIVE,
            // whatever setSpanFlags was given.
            sp.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

    /**
     *span应用的全部文本
     */
    public static SpannableString createSpannable(CharSequence text, Object span) {
        SpannableString sp = new SpannableString(text);
        sp.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }


}
