// Stand-in for the WildfireChat client SDK's message storage kinds (cn.wildfirechat.message.core.PersistFlag).
package cn.wildfirechat.message.core;

/**
 * The real SDK has more kinds, such as not stored.
 */
public enum PersistFlag {
    /** Stored, not counted as unread. */
    Persist,
    /** Stored and counted as unread. */
    Persist_And_Count
}
