/*
 * Abstract base on BaseComponent that adds only a DEFAULT_STATE constant of 0.
 */
package base;

import component.BaseComponent;

public abstract class BaseModel extends BaseComponent {

    public static final int DEFAULT_STATE = 0;
}
