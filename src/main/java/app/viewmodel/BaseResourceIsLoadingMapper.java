/*
 * Turns a resource into its loading flag for BaseViewModel.observeResource, returning null rather
 * than false when the resource or its status is null.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import app.data.Resource;
import app.data.ResourceStatus;

// 资源 -> 是否正在加载
public final class BaseResourceIsLoadingMapper<T> implements Function<Resource<T>, Boolean> {
	public static final BaseResourceIsLoadingMapper INSTANCE = new BaseResourceIsLoadingMapper<>();

	@Override
	public Boolean apply(Resource<T> resource) {
		if (resource != null) {
			ResourceStatus status = resource.status;
			if (status != null) {
				return status.isLoading();
			}
		}
		return null;
	}
}
