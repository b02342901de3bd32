/*
 * Deep-copies a LoggingConfig into fresh beans created by the configurator obtained for 'logging',
 * so the copy shares no handler, logger, rotation or record-format objects with the source.
 * Handlers are copied first and kept in an insertion-ordered map keyed by name. Loggers are copied
 * next and pointed at those handler copies by name, so the copy's loggers and its handler list
 * refer to the same objects. Only the exact classes ConsoleHandlerConfig, FileHandlerConfig,
 * LoggerConfig, RotationConfig and RecordFormatConfig are accepted; a subclass or another handler
 * type stops the copy with IllegalArgumentException.
 */
package com.e1c.g5rt.server.config.webapp.internal.dto;

import com.e1c.chassis.app.logging.config.ConsoleHandlerConfig;
import com.e1c.chassis.app.logging.config.FileHandlerConfig;
import com.e1c.chassis.app.logging.config.HandlerConfig;
import com.e1c.chassis.app.logging.config.LoggerConfig;
import com.e1c.chassis.app.logging.config.LoggingConfig;
import com.e1c.chassis.app.logging.config.RecordFormatConfig;
import com.e1c.chassis.app.logging.config.RotationConfig;
import com.e1c.chassis.config.IConfigurator;
import com.e1c.chassis.config.IConfiguratorFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("Config.LoggingConfigToBeansMapper")
public class LoggingConfigCopier {

    /**
     * Injected by Spring and must be set before copy is called.
     */
    @Autowired
    protected IConfiguratorFactory configuratorFactory;

    /**
     * Handlers must be copied before loggers, because the logger loop looks up the handler copies
     * in handlersByName.
     */
    public LoggingConfig copy(LoggingConfig src) {
        IConfigurator<LoggingConfig> copyConfigurator = configuratorFactory.getConfigurator("logging",
                LoggingConfig.class);

        // LinkedHashMap keeps the source handler order for the final list. A name that appears
        // twice keeps its first position but ends up holding the later copy, so the result then
        // has one handler fewer than the source.
        Map<String, HandlerConfig> handlersByName = new LinkedHashMap<>();
        for (HandlerConfig srcHandler : src.getHandlerConfigs()) {
            HandlerConfig handlerCopy;
            if (srcHandler instanceof ConsoleHandlerConfig) {
                // only the exact class can be copied field by field
                if (!srcHandler.getClass().equals(ConsoleHandlerConfig.class)) {
                    throw new IllegalArgumentException("Expected ConsoleHandlerConfig not its subclass.");
                }
                // Beans come from the configurator rather than from new; copyHandlerFields then
                // fills in name, level, encoding, format and record format.
                ConsoleHandlerConfig consoleHandlerCopy = copyConfigurator
                        .createJavaBean(ConsoleHandlerConfig.class);
                copyHandlerFields(copyConfigurator, srcHandler, consoleHandlerCopy);

                handlerCopy = consoleHandlerCopy;
            } else if (srcHandler instanceof FileHandlerConfig) {
                // Same exact-class rule as for console handlers.
                if (!srcHandler.getClass().equals(FileHandlerConfig.class)) {
                    throw new IllegalArgumentException("Expected FileHandlerConfig not its subclass.");
                }
                FileHandlerConfig fileSrcHandlerConfig = (FileHandlerConfig) srcHandler;
                FileHandlerConfig fileHandlerCopy = copyConfigurator
                        .createJavaBean(FileHandlerConfig.class);
                copyHandlerFields(copyConfigurator, fileSrcHandlerConfig, fileHandlerCopy);

                fileHandlerCopy.setFile(fileSrcHandlerConfig.getFile());
                fileHandlerCopy.setFilePrefix(fileSrcHandlerConfig.getFilePrefix());
                fileHandlerCopy.setCount(fileSrcHandlerConfig.getCount());
                fileHandlerCopy.setLimit(fileSrcHandlerConfig.getLimit());
                fileHandlerCopy.setQueueCapacity(fileSrcHandlerConfig.getQueueCapacity());

                // A null rotation is not copied, which leaves the new bean's own rotation value in
                // place.
                if (fileSrcHandlerConfig.getRotation() != null) {
                    // Rotation is also copied field by field, so its class must match exactly.
                    if (!fileSrcHandlerConfig.getRotation().getClass().equals(RotationConfig.class)) {
                        throw new IllegalArgumentException("Expected RotationConfig not its subclass.");
                    }
                    RotationConfig rotationCopy = copyConfigurator
                            .createJavaBean(RotationConfig.class);

                    rotationCopy.setPeriod(fileSrcHandlerConfig.getRotation().getPeriod());
                    rotationCopy.setFilesCount(fileSrcHandlerConfig.getRotation().getFilesCount());
                    rotationCopy.setFileSize(fileSrcHandlerConfig.getRotation().getFileSize());

                    fileHandlerCopy.setRotation(rotationCopy);
                }

                handlerCopy = fileHandlerCopy;
            } else {
                throw new IllegalArgumentException("Unsupported type of handler config: "
                        + srcHandler.getClass());
            }
            // Keyed by the copied name, which equals the source name, so the logger loop can find
            // the copy.
            handlersByName.put(handlerCopy.getName(), handlerCopy);
        }

        // Presized to the source logger count, since every source logger yields exactly one copy
        // or the method throws.
        List<LoggerConfig> loggerCopies = new ArrayList<>(src.getLoggerConfigs().size());
        for (LoggerConfig srcLogger : src.getLoggerConfigs()) {
            if (!srcLogger.getClass().equals(LoggerConfig.class)) {
                throw new IllegalArgumentException("Expected LoggerConfig not its subclass.");
            }
            // After the check above, srcLogger.getClass() is LoggerConfig.class.
            LoggerConfig loggerCopy = copyConfigurator.createJavaBean(srcLogger.getClass());

            loggerCopy.setLevel(srcLogger.getLevel());
            loggerCopy.setName(srcLogger.getName());
            loggerCopy.setUseParentHandlers(srcLogger.isUseParentHandlers());
            // point the logger at the copied handlers, matched by name
            loggerCopy.setHandlerConfigs(srcLogger.getHandlerConfigs().stream()
                    .map(handlerConfig -> handlerConfig.getName())
                    .map(handlerName -> handlersByName.get(handlerName))
                    .collect(Collectors.toList()));

            loggerCopies.add(loggerCopy);
        }

        // handlersByName.values() is wrapped in a new ArrayList, so the result holds its own list
        // rather than a view of the map.
        LoggingConfig copy = copyConfigurator.createJavaBean(LoggingConfig.class);
        copy.setHandlerConfigs(new ArrayList<>(handlersByName.values()));
        copy.setLoggerConfigs(loggerCopies);

        return copy;
    }

    /**
     * Copies the fields shared by both handler types; the caller sets the type-specific ones
     * afterwards.
     */
    private void copyHandlerFields(IConfigurator<LoggingConfig> copyConfigurator,
            HandlerConfig srcHandler, HandlerConfig dstHandler) {
        dstHandler.setName(srcHandler.getName());
        dstHandler.setLevel(srcHandler.getLevel());
        dstHandler.setEncoding(srcHandler.getEncoding());
        dstHandler.setFormat(srcHandler.getFormat());

        // Record format is optional: null in the source leaves the destination's default, and
        // otherwise a new RecordFormatConfig bean receives the four source values.
        if (srcHandler.getRecordFormat() != null) {
            if (!srcHandler.getRecordFormat().getClass().equals(RecordFormatConfig.class)) {
                throw new IllegalArgumentException("Expected RecordFormatConfig not its subclass.");
            }
            RecordFormatConfig recordFormatCopy = copyConfigurator
                    .createJavaBean(RecordFormatConfig.class);

            recordFormatCopy.setDetailFormat(srcHandler.getRecordFormat().getDetailFormat());
            recordFormatCopy.setDateFormat(srcHandler.getRecordFormat().getDateFormat());
            recordFormatCopy.setLogLevel(srcHandler.getRecordFormat().getLogLevel());
            recordFormatCopy.setSkipLoggerNamePrefix(srcHandler.getRecordFormat().getSkipLoggerNamePrefix());

            dstHandler.setRecordFormat(recordFormatCopy);
        }
    }
}
