/*
 * Overrides contains, indexOf, lastIndexOf and remove(Object) so they answer only for Field
 * arguments, handing Field cases to typed helpers that call the ArrayList versions directly.
 */
package fieldsets;

import java.util.ArrayList;

/**
 * ArrayList whose lookups and removals ignore anything that is not a {@link Field}.
 */
public final class MessageList extends ArrayList implements FieldList {
    public MessageList(int size) {
        super(size);
    }

    public int count() {
        return super.size();
    }

    public boolean containsElement(Field element) {
        return super.contains(element);
    }

    public int indexOfField(Field element) {
        return super.indexOf(element);
    }

    public int lastIndexOfField(Field element) {
        return super.lastIndexOf(element);
    }

    /**
     * Calls super.remove with a Field, so ArrayList's remove(Object) runs instead of the override
     * below, which avoids recursion; remove(int) is not overridden.
     */
    public boolean removeField(Field element) {
        return super.remove(element);
    }

    @Override
    public final boolean contains(Object element) {
        // null is not an instance of Field, so contains(null) returns false even if null was
        // added, because the raw add still accepts any object.
        return !(element instanceof Field)
            ? false
            : containsElement((Field)element);
    }

    @Override
    public final int indexOf(Object element) {
        return !(element instanceof Field)
            ? -1
            : indexOfField((Field)element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        return !(element instanceof Field)
            ? -1
            : lastIndexOfField((Field)element);
    }

    @Override
    public final boolean remove(Object element) {
        return !(element instanceof Field)
            ? false
            : removeField((Field)element);
    }

    @Override
    public final int size() {
        return count();
    }
}
