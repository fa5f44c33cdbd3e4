/*
 * Gives screens a shared loading flag, snackbar message and progress value, all tied to the
 * Application. Resources or statuses are mapped by the mapper singletons into the loading and
 * snackbarMessage streams. The observeResource, addLoadingSource and addMessageSource group goes
 * through setSource. The observeResourceEvents, observeStatus, observeLoading and observeMessage
 * group goes through addSource with a callback that copies each value by setValue.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.data.Resource;
import app.data.ResourceStatus;
import app.data.SingleSourceLiveData;

/**
 * 页面基础ViewModal
 */
public class BaseViewModel extends AndroidViewModel {
	
	/**
	 * Holds null, not false, whenever the mapped resource or status is null.
	 */
	public final SingleSourceLiveData<Boolean> loading = new SingleSourceLiveData<>();
	public final SingleSourceLiveData<String> snackbarMessage = new SingleSourceLiveData<>();
	public final MutableLiveData<Integer> progress = new MutableLiveData<>();
	public final SingleSourceLiveData<String> messageEvent = new SingleSourceLiveData<>();
	
	public BaseViewModel(Application application) {
		super(application);
	}
	
	public final LiveData<String> getMessageEvent() {
		return messageEvent;
	}
	
	public final LiveData<String> getSnackbarMessage() {
		return snackbarMessage;
	}
	
	public final LiveData<Integer> getProgress() {
		return progress;
	}
	
	public final LiveData<Boolean> getLoading() {
		return loading;
	}
	
	/**
	 * Routes this resource through setSource on both loading and snackbarMessage. The mapped
	 * values are null whenever the resource or its status is null.
	 */
	public final <T> void observeResource(LiveData<Resource<T>> resource) {
		addLoadingSource(Transformations.map(resource, BaseResourceIsLoadingMapper.INSTANCE));
		addMessageSource(Transformations.map(resource, BaseResourceErrorMapper.INSTANCE));
	}
	
	public final void addLoadingSource(LiveData<Boolean> isLoadingSource) {
		loading.setSource(isLoadingSource);
	}
	
	public final void addMessageSource(LiveData<String> snackbarMsgSource) {
		snackbarMessage.setSource(snackbarMsgSource);
	}
	
	/**
	 * The callback forwards every value, including null, to loading by setValue, so it runs on the
	 * main thread.
	 */
	public final void observeLoading(LiveData<Boolean> isLoadingSource) {
		loading.addSource(isLoadingSource, value -> loading.setValue(value));
	}
	
	public final <T> void observeResourceEvents(LiveData<Resource<T>> resource) {
		observeLoading(Transformations.map(resource, BaseResourceLoadingMapper.INSTANCE));
		observeMessage(Transformations.map(resource, BaseResourceMessageMapper.INSTANCE));
	}
	
	public final void observeStatus(LiveData<ResourceStatus> status) {
		observeLoading(Transformations.map(status, BaseStatusLoadingMapper.INSTANCE));
		observeMessage(Transformations.map(status, BaseStatusMessageMapper.INSTANCE));
	}
	
	public final void observeMessage(LiveData<String> snackbarMsgSource) {
		snackbarMessage.addSource(snackbarMsgSource, value -> snackbarMessage.setValue(value));
	}
	
	/**
	 * Uses setValue, so callers must be on the main thread.
	 */
	public final void setProgress(int value) {
		progress.setValue(value);
	}
}
