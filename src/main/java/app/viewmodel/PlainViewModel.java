/*
 * Holds the same loading, snackbar and progress streams as BaseViewModel but extends plain
 * ViewModel, so it needs no Application. observeResource and observeStatus attach mapped sources
 * through setSource. observeResourceEvents, observeStatusEvents, observeLoading and observeMessage
 * attach them with addSource and copy each value by setValue. setMessage writes a snackbar message
 * directly.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.data.Resource;
import app.data.ResourceStatus;
import app.data.SingleSourceLiveData;

/**
 * 页面基础ViewModal
 */
public class PlainViewModel extends ViewModel {
	
	public final SingleSourceLiveData<Boolean> loading = new SingleSourceLiveData<>();
	public final SingleSourceLiveData<String> snackbarMessage = new SingleSourceLiveData<>();
	public final MutableLiveData<Integer> progress = new MutableLiveData<>();
	public final SingleSourceLiveData<String> messageEvent = new SingleSourceLiveData<>();
	
	public final LiveData<String> getMessageEvent() {
		return messageEvent;
	}
	
	public final LiveData<String> getSnackbarMessage() {
		return snackbarMessage;
	}
	
	public final LiveData<Integer> getProgress() {
		return progress;
	}
	
	/**
	 * Unlike the other getters this one is not final, so subclasses may expose a different loading
	 * stream.
	 */
	public LiveData<Boolean> getLoading() {
		return loading;
	}
	
	public final <T> void observeResource(LiveData<Resource<T>> resource) {
		addLoadingSource(Transformations.map(resource, PlainResourceIsLoadingMapper.INSTANCE));
		addMessageSource(Transformations.map(resource, PlainResourceErrorMapper.INSTANCE));
	}

	/**
	 * Both flag and message become null when a status value is null.
	 */
	public final void observeStatus(LiveData<ResourceStatus> status) {
		addLoadingSource(Transformations.map(status, PlainStatusIsLoadingMapper.INSTANCE));
		addMessageSource(Transformations.map(status, PlainStatusErrorMapper.INSTANCE));
	}
	
	public final void addLoadingSource(LiveData<Boolean> isLoadingSource) {
		loading.setSource(isLoadingSource);
	}
	
	public final void addMessageSource(LiveData<String> snackbarMsgSource) {
		snackbarMessage.setSource(snackbarMsgSource);
	}
	
	public final void observeLoading(LiveData<Boolean> isLoadingSource) {
		loading.addSource(isLoadingSource, value -> loading.setValue(value));
	}
	
	public final <T> void observeResourceEvents(LiveData<Resource<T>> resource) {
		observeLoading(Transformations.map(resource, PlainResourceLoadingMapper.INSTANCE));
		observeMessage(Transformations.map(resource, PlainResourceMessageMapper.INSTANCE));
	}
	
	public final void observeStatusEvents(LiveData<ResourceStatus> status) {
		observeLoading(Transformations.map(status, PlainStatusLoadingMapper.INSTANCE));
		observeMessage(Transformations.map(status, PlainStatusMessageMapper.INSTANCE));
	}
	
	/**
	 * The callback forwards every value, null included, by setValue on the main thread.
	 */
	public final void observeMessage(LiveData<String> snackbarMsgSource) {
		snackbarMessage.addSource(snackbarMsgSource, value -> snackbarMessage.setValue(value));
	}
	
	/**
	 * Sets the message directly, on the main thread, apart from any attached source.
	 */
	public final void setMessage(String msg) {
		snackbarMessage.setValue(msg);
	}
	
	public final void setProgress(int value) {
		progress.setValue(value);
	}
}
