package components;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Supertype of every Hilt_* class: it hands out the Hilt component that injects it
 * (generatedComponent()), so Hilt's EntryPoints and component managers can reach that component.
 */
public interface ComponentManagerHolder extends GeneratedComponentManager<Object> {
}
