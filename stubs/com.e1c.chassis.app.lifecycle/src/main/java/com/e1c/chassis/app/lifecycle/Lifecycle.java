/*
 * Stand-in for the maker's lifecycle module, which can't be had here:
 * written from the config web app's uses of Activate and LifecycleGroup.
 */
package com.e1c.chassis.app.lifecycle;

import com.e1c.chassis.app.lifecycle.api.Activate;
import com.e1c.chassis.app.lifecycle.api.LifecycleGroup;

import java.lang.reflect.Method;
import java.util.List;

import org.springframework.context.ApplicationContext;
import org.springframework.util.ClassUtils;
import org.springframework.util.ReflectionUtils;

/**
 * Runs the {@link Activate} methods of the beans, group by group.
 */
public final class Lifecycle {

	/** The start groups, in the order they run. */
	private static final List<String> groups = List.of("InfrastructureComponents-Init", "Applications-Serve");

	private Lifecycle() {
	}

	/**
	 * Runs the {@link Activate} methods of the context's beans; an exception stops the start.
	 *
	 * @param context
	 *          the started context.
	 */
	public static void start(ApplicationContext context) {
		final var beans = context.getBeansOfType(Object.class).values();
		for (String group : groups) {
			for (Object bean : beans) {
				for (Method method : ClassUtils.getUserClass(bean).getDeclaredMethods()) {
					final LifecycleGroup methodGroup = method.getAnnotation(LifecycleGroup.class);
					if (method.isAnnotationPresent(Activate.class) && methodGroup != null
							&& methodGroup.value().equals(group)) {
						ReflectionUtils.makeAccessible(method);
						ReflectionUtils.invokeMethod(method, bean);
					}
				}
			}
		}
	}
}
