package c.a.a.a.p.b;

/**
 * Stand-in for the SDK's id manager, which Kit.initialize takes; Kit calls none of its members.
 */
public class s {
}
