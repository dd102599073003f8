/*
 * Mutable box around one CSAddComment; value stays null with the no-arg constructor.
 */
package GardaNix;

/**
 * 添加留言参数
 */
public final class CSAddCommentHolder {

    public CSAddComment value;

    public CSAddCommentHolder() {
    }

    public CSAddCommentHolder(CSAddComment value) {
        this.value = value;
    }
}
