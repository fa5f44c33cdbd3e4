/*
 * Turns a resource into its status message for BaseViewModel.observeResourceEvents, returning null
 * when the resource or its status is null.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import app.data.Resource;
import app.data.ResourceStatus;

// 资源 -> 状态消息
public final class BaseResourceMessageMapper<T> implements Function<Resource<T>, String> {
	public static final BaseResourceMessageMapper INSTANCE = new BaseResourceMessageMapper<>();

	@Override
	public String apply(Resource<T> resource) {
		if (resource != null) {
			ResourceStatus status = resource.status;
			if (status != null) {
				return status.message;
			}
		}
		return null;
	}
}
