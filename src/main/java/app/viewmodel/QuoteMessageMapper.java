/*
 * Reduces a Resource<Quote> to whether its status reports ok, returning null rather than false
 * while the resource or its status is absent.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import app.data.Resource;
import app.data.ResourceStatus;

import com.jalvera.dlms.vo.Quote;

public final class QuoteMessageMapper<I, O> implements Function<Resource<Quote>, Boolean> {

    public static final QuoteMessageMapper INSTANCE = new QuoteMessageMapper<>();

    @Override
    public Boolean apply(final Resource<Quote> input) {
        ResourceStatus status;
        // The Boolean result may be null, so anything unboxing it must check first.
        return input != null
                && (status = input.status) != null
                ? status.isOk()
                : null;
    }
}
