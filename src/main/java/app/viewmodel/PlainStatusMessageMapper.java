/*
 * Maps a status to its message for PlainViewModel.observeStatusEvents, giving null for a null
 * status.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import app.data.ResourceStatus;

// 状态 -> 状态消息
public final class PlainStatusMessageMapper implements Function<ResourceStatus, String> {
	public static final PlainStatusMessageMapper INSTANCE = new PlainStatusMessageMapper();

	@Override
	public String apply(ResourceStatus status) {
		return status != null ? status.message : null;
	}
}
