package au.com.pelriro.service.event;

/**
 * The tracker of user actions that controllers are given; ActionTracker's tracking methods are
 * static, so this type only marks the instance that set them up.
 */
public interface ActionTrackerInterface {
}
