/*
 * Binds one message row to a Message and an Integer, and shows or hides three views according to
 * the message's mime type. Setters store the variable, set a dirty bit (0x1 for the message, 0x2
 * for the value) and request a rebind, while invalidateAll sets 0x4. executeBindings takes and
 * clears the bits under the lock, adds derived bits that decide which comparisons run, and then
 * passes a visibility flag for each of the three views. When the value equals 10, all three flags
 * are false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alaap.app.R;
import com.solnetro.base.data.mime.MimeType;
import com.solnetro.base.data.util.Message;
import app.ui.widgets.ViewVisibilityUtils;

public final class MessageItemBinding extends MessageBinding {

    public long dirtyFlags;

    public MessageItemBinding(Object _bindingComponent, View _root, ImageView ivLeftIcon, ImageView rightIcon, ConstraintLayout root, TextView titleView, ImageView actionIcon) {
        super(_bindingComponent, _root, ivLeftIcon, rightIcon, root, titleView, actionIcon);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Routes id 30 to setMessage and id 31 to setValue, and returns false for any other id. An
        // object of the wrong type for 30 or 31 throws ClassCastException.
        boolean variableSet = true;
        if (30 == variableId) {
            setMessage((Message) variable);
        } else if (31 == variableId) {
            setValue((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setMessage(Message message) {
        this.message = message;
        // Writes to the flags happen under the same lock that executeBindings uses to read and
        // clear them.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final void setValue(Integer value) {
        this.value = value;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long _dirtyFlags;
        // Copies and clears the flags in one locked step, so a setter that runs during the pass
        // sets a fresh bit and requests another rebind instead of being lost.
        synchronized (this) {
            _dirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        MimeType messageMimeTypeMimeTypeLinkMimeTypeVideoMessageMimeTypeMimeTypeDocumentMessageMimeTypeMimeTypeLink = null;
        Message message = this.message;
        boolean linkVisible = false;
        boolean documentVisible = false;
        boolean messageMimeTypeEqualsMimeTypeLink = false;
        boolean messageMimeTypeMimeTypeVideo = false;
        boolean messageMimeTypeMimeTypeDocument = false;
        Integer value = this.value;
        boolean valueJavaLangIntegerInt10 = false;
        // Bits 0x1, 0x2 and 0x4 mark changed variables; higher bits select the expressions to evaluate
        if (((_dirtyFlags & 0x7) != 0)) {
            // safeUnbox turns a null value into 0, so a missing value counts as not 10. For
            // example, a value of 10 adds 0x288 and skips the mime checks, while a value of 3 or
            // null adds 0x510 and enables them.
            valueJavaLangIntegerInt10 = safeUnbox(value) != 10;
            if ((_dirtyFlags & 0x7) != 0) {
                if (valueJavaLangIntegerInt10) {
                    _dirtyFlags |= 0x510L;
                } else {
                    _dirtyFlags |= 0x288L;
                }
            }
        }
        if ((_dirtyFlags & 0x510L) != 0) {
            // A null message leaves the mime type null, so every comparison below stays false.
            if (message != null) {
                messageMimeTypeMimeTypeLinkMimeTypeVideoMessageMimeTypeMimeTypeDocumentMessageMimeTypeMimeTypeLink = message.mimeType;
            }
            if ((_dirtyFlags & 0x410L) != 0) {
                if (messageMimeTypeMimeTypeLinkMimeTypeVideoMessageMimeTypeMimeTypeDocumentMessageMimeTypeMimeTypeLink == MimeType.Link) {
                    messageMimeTypeEqualsMimeTypeLink = true;
                }
            }
            // Bit 0x40 records a link and 0x20 a non-link; only the 0x20 case goes on to test for
            // Document.
            if ((_dirtyFlags & 0x400L) != 0) {
                if (messageMimeTypeEqualsMimeTypeLink) {
                    _dirtyFlags |= 0x40L;
                } else {
                    _dirtyFlags |= 0x20L;
                }
            }
            if ((_dirtyFlags & 0x100L) != 0) {
                if (messageMimeTypeMimeTypeLinkMimeTypeVideoMessageMimeTypeMimeTypeDocumentMessageMimeTypeMimeTypeLink == MimeType.Video) {
                    messageMimeTypeMimeTypeVideo = true;
                }
            }
            if ((_dirtyFlags & 0x20L) != 0) {
                if (messageMimeTypeMimeTypeLinkMimeTypeVideoMessageMimeTypeMimeTypeDocumentMessageMimeTypeMimeTypeLink == MimeType.Document) {
                    messageMimeTypeMimeTypeDocument = true;
                }
            }
            // 0x400 is always set inside this block, so a Link also counts as a document here, and
            // titleView is shown for both Link and Document.
            if ((_dirtyFlags & 0x400L) != 0) {
                if (messageMimeTypeEqualsMimeTypeLink) {
                    messageMimeTypeMimeTypeDocument = true;
                }
            } else {
                messageMimeTypeMimeTypeDocument = false;
            }
        }
        if ((_dirtyFlags & 0x7) != 0) {
            // For example, a value of 3 with a Link message gives rightIcon true, titleView true
            // and actionIcon false, while a Video message makes only actionIcon true.
            if (valueJavaLangIntegerInt10) {
                linkVisible = messageMimeTypeEqualsMimeTypeLink;
                documentVisible = messageMimeTypeMimeTypeDocument;
            } else {
                messageMimeTypeMimeTypeVideo = false;
            }
        } else {
            messageMimeTypeMimeTypeVideo = false;
        }
        if ((_dirtyFlags & 0x7) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(rightIcon, linkVisible);
            ViewVisibilityUtils.setVisibleOrGone(titleView, documentVisible);
            ViewVisibilityUtils.setVisibleOrGone(actionIcon, messageMimeTypeMimeTypeVideo);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 instead of ORing it in, which drops pending setter bits; 0x4 alone is
            // enough because every branch in executeBindings tests the 0x7 mask.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the left icon has an id, and it gets slot 4; slots 0 to 3 are filled from tagged
        // views in the layout.
        sViewsWithIds.put(R.id.imageViewItem, 4);
    }

    public MessageItemBinding(View root) {
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private MessageItemBinding(View root, Object[] bindings) {
        // Slots are 0 for the root ConstraintLayout, 1 for actionIcon, 2 for rightIcon, 3 for
        // titleView and 4 for the left icon; construction throws ClassCastException if the layout
        // holds other view types there.
        this(null, root, (ImageView) bindings[4], (ImageView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[3], (ImageView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ImageView) bindings[2]).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextView) bindings[3]).setTag(null);
        ((ImageView) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
