/*
 * Maps a list of ExpandableGroup objects onto one flat RecyclerView list. Each group takes one
 * header position, followed by its children only while its flag in expanded is set. unflatten and
 * flatPositionOf convert between flat positions and group and child indices by walking the groups
 * in order. This adapter makes itself each header holder's click listener, so a tap runs through
 * onGroupClick to toggleGroup, which flips the flag and sends the insert or remove notifications.
 * The groups list must keep its size after construction, because expanded is sized only once.
 */
package com.galtelor.onlinecourse.course.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.course.expandablerecyclerview.listeners.ExpandCollapseListener;
import com.galtelor.onlinecourse.course.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.galtelor.onlinecourse.course.expandablerecyclerview.listeners.OnGroupClickListener;
import com.galtelor.onlinecourse.course.expandablerecyclerview.models.ExpandableGroup;
import com.galtelor.onlinecourse.course.expandablerecyclerview.viewholders.ChildViewHolder;
import com.galtelor.onlinecourse.course.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

/**
 * A list of groups, each a header row followed (when the group is open) by its child rows. A
 * tap on a header opens or closes the group. Rows are addressed by their flat position in the list.
 */
public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ExpandCollapseListener, OnGroupClickListener {

    public static final int GROUP_VIEW_TYPE = 2;
    public static final int CHILD_VIEW_TYPE = 1;

    protected final List<? extends ExpandableGroup> groups;
    /**
     * One open flag per group, indexed like groups; every count and lookup loops over this array,
     * not over groups.
     */
    private final boolean[] expanded;
    private GroupExpandCollapseListener expandCollapseListener;
    private OnGroupClickListener groupClickListener;
    /**
     * When false, header taps still reach groupClickListener but never open or close a group.
     */
    private boolean expandable = true;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this(groups, false);
    }

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups, boolean expandByDefault) {
        this.groups = groups;
        // A null groups list gives an empty array, so the adapter shows zero rows.
        this.expanded = new boolean[groups == null ? 0 : groups.size()];
        java.util.Arrays.fill(expanded, expandByDefault);
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    /** {group index, child index or -1 for the header} of a flat position. */
    private int[] unflatten(int flatPosition) {
        // Walks the groups in order, using one slot for each header plus the child count of each
        // open group. Example: group 0 open with 2 children and group 1 closed; flat 0 gives
        // {0,-1}, flat 2 gives {0,1}, flat 3 gives {1,-1}, and flat 4 throws.
        int pos = flatPosition;
        for (int g = 0; g < expanded.length; g++) {
            if (pos == 0) {
                return new int[]{g, -1};
            }
            pos--;
            int children = expanded[g] ? groups.get(g).getItemCount() : 0;
            if (pos < children) {
                return new int[]{g, pos};
            }
            pos -= children;
        }
        throw new IndexOutOfBoundsException("flat position " + flatPosition);
    }

    /**
     * Sums one header plus the visible children over every earlier group; in the example above,
     * group 1 sits at 1 + 2 = 3.
     */
    private int flatPositionOf(int groupIndex) {
        int pos = 0;
        for (int g = 0; g < groupIndex; g++) {
            pos += 1 + (expanded[g] ? groups.get(g).getItemCount() : 0);
        }
        return pos;
    }

    @Override
    public int getItemCount() {
        // Uses the same walk as unflatten, so the total is the headers plus the children of open
        // groups: the example gives 2 + 2 = 4.
        int count = 0;
        for (int g = 0; g < expanded.length; g++) {
            count += 1 + (expanded[g] ? groups.get(g).getItemCount() : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return unflatten(position)[1] < 0 ? GROUP_VIEW_TYPE : CHILD_VIEW_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == GROUP_VIEW_TYPE) {
            // Every header holder gets this adapter as its click listener, which is how header
            // taps reach onGroupClick.
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            holder.setOnGroupClickListener(this);
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] p = unflatten(position);
        ExpandableGroup group = groups.get(p[0]);
        if (p[1] < 0) {
            GVH groupHolder = (GVH) holder;
            onBindGroupViewHolder(groupHolder, position, group);
            if (expanded[p[0]]) {
                groupHolder.expand();
            } else {
                groupHolder.collapse();
            }
        } else {
            onBindChildViewHolder((CVH) holder, position, group, p[1]);
        }
    }

    /** A header was tapped: tells the click listener, then opens or closes its group (if groups may). */
    @Override
    public boolean onGroupClick(int flatPos) {
        // NO_POSITION is turned away here because unflatten does not check for negative positions.
        if (flatPos == RecyclerView.NO_POSITION) {
            return false;
        }
        if (groupClickListener != null) {
            groupClickListener.onGroupClick(flatPos);
        }
        // The outside listener is told first, even when expandable is false; the result is true
        // only when the group ends up open.
        return expandable && toggleGroup(flatPos);
    }

    /** false keeps every group as it is (header taps no longer open or close groups). */
    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        groupClickListener = listener;
    }

    /** Opens or closes the group whose header is at flatPos; true when it is now open. */
    public boolean toggleGroup(int flatPos) {
        // flatPos may be any row of the group, header or child; the code maps it back to the
        // header, so the inserted or removed range always starts just after the header.
        int[] p = unflatten(flatPos);
        int groupIndex = p[0];
        int headerPos = flatPositionOf(groupIndex);
        // The full child count is used both to open and to close: on open every child appears, and
        // on close every child disappears.
        int children = groups.get(groupIndex).getItemCount();
        // Flipped before notifying, so item counts read during the layout that follows already
        // include or exclude the children.
        expanded[groupIndex] = !expanded[groupIndex];
        if (expanded[groupIndex]) {
            onGroupExpanded(headerPos + 1, children);
        } else {
            onGroupCollapsed(headerPos + 1, children);
        }
        // Rebinds the header so onBindViewHolder applies expand or collapse to its holder from the
        // new flag.
        notifyItemChanged(headerPos);
        return expanded[groupIndex];
    }

    public boolean isGroupExpanded(ExpandableGroup group) {
        int index = groups.indexOf(group);
        // indexOf relies on equals, which ExpandableGroup does not override, so only the same
        // instance matches.
        return index >= 0 && expanded[index];
    }

    @Override
    public void onGroupExpanded(int positionStart, int itemCount) {
        // A group with no children sends no range notification, but the listener below is still
        // told.
        if (itemCount > 0) {
            notifyItemRangeInserted(positionStart, itemCount);
        }
        if (expandCollapseListener != null) {
            // positionStart - 1 is the header position, which is unflattened back to its group;
            // with group 1 at flat 3, its children start at 4, and 4 - 1 maps to group 1.
            expandCollapseListener.onGroupExpanded(groups.get(unflatten(positionStart - 1)[0]));
        }
    }

    @Override
    public void onGroupCollapsed(int positionStart, int itemCount) {
        if (itemCount > 0) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }
        if (expandCollapseListener != null) {
            expandCollapseListener.onGroupCollapsed(groups.get(unflatten(positionStart - 1)[0]));
        }
    }

    public void setOnGroupExpandCollapseListener(GroupExpandCollapseListener listener) {
        expandCollapseListener = listener;
    }

    public List<? extends ExpandableGroup> getGroups() {
        return groups;
    }
}
