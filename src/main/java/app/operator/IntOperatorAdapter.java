/*
 * Adapts IntTransform.apply to IntUnaryOperator for use in standard int pipelines.
 */
package app.operator;

import com.belrenor.transform.IntTransform;

import java.util.function.IntUnaryOperator;

public final class IntOperatorAdapter implements IntUnaryOperator {
    @Override
    public final int applyAsInt(int value) {
        return IntTransform.apply(value);
    }
}
