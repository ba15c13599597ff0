package io.fabric.sdk.android.services.common;

/**
 * Stand-in for the SDK's id manager, which Kit.initialize takes; Kit calls none of its members.
 */
public class IdManager {
}
