/*
 * Maps a status to its loading flag for BaseViewModel.observeStatus, giving null instead of false
 * for a null status.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import app.data.ResourceStatus;

// 状态 -> 是否正在加载
public final class BaseStatusLoadingMapper implements Function<ResourceStatus, Boolean> {
	public static final BaseStatusLoadingMapper INSTANCE = new BaseStatusLoadingMapper();

	@Override
	public Boolean apply(ResourceStatus status) {
		return status != null ? Boolean.valueOf(status.isLoading()) : null;
	}
}
