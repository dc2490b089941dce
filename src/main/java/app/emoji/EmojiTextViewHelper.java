/*
 * Switches emoji handling on or off for one TextView by keeping two things in step with the
 * enabled flag: an EmojiTransformation wrapped around the view's transformation method, and this
 * helper's EmojiFilter in its input filters. setEnabled stores the flag and then reapplies both;
 * setAllCaps reapplies only the transformation, and only when caps are turned on.
 */
package app.emoji;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiTextViewHelper extends EmojiHelperBase {
    public final TextView textView;
    /**
     * Starts true; EmojiEditHelper may set it directly without reapplying anything.
     */
    public boolean enabled;
    public final EmojiFilter filter;

    public EmojiTextViewHelper(TextView textView) {
        super(0);
        this.textView = textView;
        this.enabled = true;
        this.filter = new EmojiFilter(textView);
    }

    public final void applyTransformation() {
        TextView textView = this.textView;
        TransformationMethod transformationMethod = textView.getTransformationMethod();
        if (this.enabled) {
            // Password transformations are left alone, and an existing EmojiTransformation is not
            // wrapped a second time.
            if (!(transformationMethod instanceof EmojiTransformation) && !(transformationMethod instanceof PasswordTransformationMethod)) {
                transformationMethod = new EmojiTransformation(transformationMethod);
            }
        } else if (transformationMethod instanceof EmojiTransformation) {
            // Disabling unwraps back to the transformation that was wrapped.
            transformationMethod = ((EmojiTransformation) transformationMethod).original;
        }
        textView.setTransformationMethod(transformationMethod);
    }

    @Override
    public InputFilter[] getFilters(InputFilter[] inputFilterArr) {
        boolean enabled = this.enabled;
        EmojiFilter emojiFilter = this.filter;
        if (!enabled) {
            // Records the index of every EmojiFilter instance, not only this helper's; for filters
            // [A, E, B] it holds {1} and the result is [A, B].
            SparseArray sparseArray = new SparseArray(1);
            for (int i = 0; i < inputFilterArr.length; i++) {
                InputFilter inputFilter = inputFilterArr[i];
                if (inputFilter instanceof EmojiFilter) {
                    sparseArray.put(i, inputFilter);
                }
            }
            // With no EmojiFilter present the original array is returned.
            if (sparseArray.size() != 0) {
                int length = inputFilterArr.length;
                InputFilter[] inputFilterArr2 = new InputFilter[inputFilterArr.length - sparseArray.size()];
                int i2 = 0;
                for (int i3 = 0; i3 < length; i3++) {
                    if (sparseArray.indexOfKey(i3) < 0) {
                        inputFilterArr2[i2] = inputFilterArr[i3];
                        i2++;
                    }
                }
                return inputFilterArr2;
            }
        } else {
            int length2 = inputFilterArr.length;
            for (int i4 = 0; i4 < length2; i4++) {
                // Identity check keeps this filter from being added twice; otherwise it is
                // appended at the end.
                if (inputFilterArr[i4] == emojiFilter) {
                    return inputFilterArr;
                }
            }
            InputFilter[] inputFilterArr3 = new InputFilter[inputFilterArr.length + 1];
            System.arraycopy(inputFilterArr, 0, inputFilterArr3, 0, length2);
            inputFilterArr3[length2] = emojiFilter;
            return inputFilterArr3;
        }
        return inputFilterArr;
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        if (!allCaps) {
            return;
        }
        applyTransformation();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        applyTransformation();
        TextView textView = this.textView;
        textView.setFilters(getFilters(textView.getFilters()));
    }
}
