/*
 * Registers the logging-config validators under the "set" operation for LoggingConfigDto. The add
 * order is the sequence the existing comment relies on: per-logger field checks, then cross-list
 * checks, then per-handler checks.
 */
package com.e1c.g5rt.server.config.webapp.internal.dto;

import com.e1c.g5rt.server.validation.config.ValidationConfigurer;
import com.e1c.g5rt.server.validation.config.ValidationRegistry;

import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean under an explicit name.
 */
@Component("Config.LoggingConfigDtoValidator")
public class LoggingConfigDtoValidator implements ValidationConfigurer {

    @Override
    public void configure(ApplicationContext context, ValidationRegistry conf) {
        conf.forType(LoggingConfigDto.class)
                .forOperation("set")
                // before LoggingSetValidator, which reads the handlers of every logger
                .add(new LoggerValidator())
                .add(new LoggingSetValidator())
                .add(new HandlerValidator())
                .add(new ConsoleHandlerValidator())
                .add(new FileHandlerValidator())
                .add(new RotationConfigValidator());
    }
}
