/*
 * Turns the stored search keys into their texts and keeps the list order. A null list maps to
 * null.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import com.jalvera.dlms.vo.SearchKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SearchKeyTextMapper<I, O> implements Function {
  public static final SearchKeyTextMapper INSTANCE = new SearchKeyTextMapper();

  @Override
  public Object apply(Object input) {
    Iterable iterable = (List) input;
    Collection collection;
    if (iterable != null) {
      // The list is sized to the input's size when the input is a collection, and to 10 otherwise.
      collection = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));

      for (Object element : iterable) {
        collection.add(((SearchKey) element).getText());
      }
    } else {
      collection = null;
    }

    return collection;
  }
}
