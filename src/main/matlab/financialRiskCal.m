function [VaR, ES, VaRn, ESn, mu, sigma] = financialRiskCal(R, w, alpha, V)
% Historical and normal VaR and ES of a portfolio: R returns (period x asset),
% w weights, alpha confidence level, V the position's value.
if ~(alpha > 0 && alpha < 1)
    error('financialRiskCal: alpha must lie strictly between 0 and 1');
end
if numel(w) ~= size(R, 2)
    error('financialRiskCal: one weight is needed per column of R');
end
p = R * w(:);
L = sort(-V * p);
k = ceil(alpha * numel(L));
VaR = L(k);
ES = mean(L(k:end));
mu = mean(p);
sigma = std(p);
z = -sqrt(2) * erfcinv(2 * alpha);
VaRn = V * (z * sigma - mu);
ESn = V * (sigma * exp(-z^2 / 2) / (sqrt(2 * pi) * (1 - alpha)) - mu);
end
