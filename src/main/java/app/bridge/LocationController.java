/*
 * Declares no members; LocationSetup is the implementation shown here.
 */
package app.bridge;

public interface LocationController {
}
