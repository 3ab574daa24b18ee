package unnamed;

import java.util.List;

/**
 * A list item that answers to several ids; DataSourceIdItemList maps each of them to the item.
 */
public interface MultiIdItem {
    List<String> getIds();
}
