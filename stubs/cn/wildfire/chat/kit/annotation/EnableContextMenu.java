// Stand-in for the Wildfire UI kit's marker (cn.wildfire.chat.kit.annotation.EnableContextMenu): the row
// class allows a long-press menu.
package cn.wildfire.chat.kit.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EnableContextMenu {
}
