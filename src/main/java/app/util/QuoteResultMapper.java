package app.util;

import androidx.lifecycle.LiveData;

import app.data.Resource;

import com.jalvera.dlms.vo.Quote;
import com.jalvera.dlms.vo.Station;

/**
 * The quote's answer while the parent station is not known yet: the station call's status (running or its error),
 * with no quote.
 */
public final class QuoteResultMapper {

    public static final QuoteResultMapper INSTANCE = new QuoteResultMapper();

    private QuoteResultMapper() {
    }

    public final LiveData<Resource<Quote>> map(Resource<Station> stationResource) {
        if (stationResource == null) {
            return ImmediateLiveData.FACTORY.create();
        }
        return ImmediateLiveData.FACTORY.of(new Resource<Quote>(stationResource.status, null));
    }
}
