/*
 * Types a ResourceLiveData to Quote and hands the given retrofit call to the superclass
 * constructor.
 */
package app.data.request;

import com.jalvera.dlms.vo.Quote;
import com.jalvera.dlms.vo.body.QuotesQuery;

import app.data.ResourceLiveData;

public final class QuotesRequest extends ResourceLiveData<Quote> {
    public QuotesRequest(OrderRepository repository, QuotesQuery quotesQuery, retrofit2.Call call) {
        super(call);
    }
}
