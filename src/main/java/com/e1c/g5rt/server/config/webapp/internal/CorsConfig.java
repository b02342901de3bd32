package com.e1c.g5rt.server.config.webapp.internal;

import org.springframework.stereotype.Component;
import org.springframework.web.reactive.config.CorsRegistry;
import org.springframework.web.reactive.config.WebFluxConfigurer;

@Component("Config.ConfigCorsWebFluxConfigurer")
class CorsConfig implements WebFluxConfigurer {

    /**
     * Maximum time in seconds that the browser is allowed to cache the CORS response.
     * Browser will not ask for as long as defined in this property.
     */
    private static final long corsMaxAge = 86400L;

    @Override
    public void addCorsMappings(CorsRegistry registry) {
        registry.addMapping("/config/**")
                .allowedOriginPatterns("*")
                .allowCredentials(false)
                .maxAge(corsMaxAge)
                .allowedMethods("*")
                .allowedHeaders("*");
    }
}
