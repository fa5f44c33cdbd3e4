/*
 * Turns a query string into LiveData. A non-empty query builds a StationListRequest from the user
 * sites of the view model's database and returns that request's live data. A null or empty query
 * returns an empty ImmediateLiveData.
 */
package app.data.request;

import androidx.arch.core.util.Function;

import app.util.ImmediateLiveData;

public final class StationSearchMapper<I, O> implements Function {
    public final UserViewModel viewModel;

    public StationSearchMapper(UserViewModel userViewModel) {
        this.viewModel = userViewModel;
    }

    @Override
    public Object apply(Object o) {
        String query = (String) o;
        if (query != null && query.length() > 0) {
            StationListRequest request = new StationListRequest(this, UserViewModel.getDatabase(this.viewModel).getUserSites());
            return request.getLiveData();
        }
        return ImmediateLiveData.FACTORY.empty();
    }
}
