/*
 * Names the push event strings. They are grouped inside an annotation type with source retention,
 * so they work as compile-time string constants and nothing of the annotation remains at runtime.
 */
package push;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 推送常量定义
 */
public class PushConstants {
    @Retention(RetentionPolicy.SOURCE)
    public @interface PushEventType {
        /** 注册 */
        String REGISTER = "push_register";
        /** 消息透传 */
        String TRANSMIT = "push_transmit";
        /** 消息因为收拢没有展示 */
        String NO_SHOW_BY_FOLD = "push_no_show_by_fold";
        /** 消息因为收拢被删除 */
        String DELETE_BY_FOLD = "push_delete_by_fold";
    }
}
